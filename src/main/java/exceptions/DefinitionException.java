/*
 * Jackson mapping exception that keeps the JavaType a failure concerns together with the
 * underlying cause. The from factory simply calls the protected constructor, which takes the
 * parser from the context.
 */
package exceptions;

import com.fasterxml.jackson.databind.DeserializationContext;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

public class DefinitionException extends JsonMappingException
{
    protected final JavaType type;
    
    /*
    /**********************************************************************
    /* Lifecycle
    /**********************************************************************
     */
    
    protected DefinitionException(DeserializationContext ctxt, String msg,
            JavaType type, Throwable cause) {
        // The cause is passed to the superclass so the original error stays in the chain. ctxt
        // must not be null.
        super(ctxt.getParser(), msg, cause);
        this.type = type;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public static DefinitionException from(DeserializationContext ctxt,
        String msg, JavaType type, Throwable cause) {
        return new DefinitionException(ctxt, msg, type, cause);
    }
}
