/*
 * Jackson exception for a null value found on a property. The from factory quotes the property
 * name, or uses <UNKNOWN> when there is no property, and builds the message. It records the raw
 * target class only when a target type is given.
 */
package exceptions;

import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;

/**
 * Exception type used for reporting a {@code null} value encountered for a property.
 */
public class NullValueException extends TypedException
{
    protected final BeanPropertyDefinition property;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected NullValueException(ObjectMapper ctxt,
            String msg, BeanPropertyDefinition prop) {
        // The superclass gets the deserialization context taken from the given ObjectMapper.
        super(ctxt.getDeserializationContext(), msg);
        property = prop;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public static NullValueException from(ObjectMapper ctxt,
            BeanPropertyDefinition prop, JavaType targetType)
    {
        // Example: a property named age gives the message Invalid `null` value encountered for
        // property "age".
        final String propName = ClassUtil.quotedOr(prop == null ? null : prop.getName(), "<UNKNOWN>");
        String msg = String.format("Invalid `null` value encountered for property %s",
                propName);
        NullValueException exc = new NullValueException(ctxt, msg, prop);
        // A null targetType leaves the inherited type unset; setType needs a non-null type because
        // it reads the raw class.
        if (targetType != null) {
            exc.setType(targetType);
        }
        return exc;
    }
}
