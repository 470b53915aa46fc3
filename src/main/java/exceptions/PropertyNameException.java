/*
 * Jackson exception that records a JavaType and a property name along with the message. The public
 * constructor and the from factory build it in the same way.
 */
package exceptions;

import com.fasterxml.jackson.databind.DeserializationContext;

import com.fasterxml.jackson.databind.JavaType;

public class PropertyNameException extends TypedException
{
    protected final JavaType javaType;

    protected final String propertyName;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public PropertyNameException(DeserializationContext ctxt,
            String msg, JavaType t, String propName)
    {
        // This superclass constructor leaves the inherited raw class null. The JavaType lives only
        // in the separate javaType field.
        super(ctxt, msg);
        javaType = t;
        propertyName = propName;
    }

    /*
    /**********************************************************************
    /* Other factory methods
    /**********************************************************************
     */

    public static PropertyNameException from(DeserializationContext ctxt,
            String msg, JavaType type, String propName)
    {
        return new PropertyNameException(ctxt, msg, type, propName);
    }
}
