/*
 * Base Jackson mapping exception that stores the raw class of the type a problem concerns. The
 * constructors accept a raw class, a JavaType reduced to its raw class, or a location with no
 * type. Every constructor reads the parser from the DeserializationContext. Subclasses and the
 * from/fromType factories create it, and setType can replace the class later.
 */
package exceptions;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonLocation;

import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Specialized {@link JsonMappingException} sub-class that keeps the raw class of the
 * type the problem relates to.
 */
public class TypedException extends JsonMappingException
{
    /**
     * Not final, so setType can change it. It is null when the exception is built from a location
     * or from a null type.
     */
    protected Class<?> type;

    /*
    /**********************************************************************
    /* Lifecycle
    /**********************************************************************
     */

    protected TypedException(DeserializationContext ctxt, String msg) {
        // The cast selects the JavaType overload; a bare null would be ambiguous among the Class,
        // JsonLocation and JavaType constructors.
        this(ctxt, msg, (JavaType) null);
    }

    protected TypedException(DeserializationContext ctxt, String msg, Class<?> type) {
        super(ctxt.getParser(), msg);
        this.type = type;
    }

    protected TypedException(DeserializationContext ctxt, String msg, JsonLocation loc) {
        // Leaves type null and reports loc as the error location.
        super(ctxt.getParser(), msg, loc);
    }

    protected TypedException(DeserializationContext ctxt, String msg, JavaType type) {
        super(ctxt.getParser(), msg);
        // ClassUtil.rawClass gives null for a null type, so the field may end up null.
        this.type = ClassUtil.rawClass(type);
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public static TypedException from(DeserializationContext ctxt, Class<?> targetType,
            String message) {
        return new TypedException(ctxt, message, targetType);
    }

    public static TypedException fromType(DeserializationContext ctxt, JavaType javaType,
            String message) {
        return new TypedException(ctxt, message, javaType);
    }
    
    /*
    /**********************************************************************
    /* Methods
    /**********************************************************************
     */

    public TypedException setType(JavaType type) {
        // type must not be null. Returns this so calls can be chained.
        this.type = type.getRawClass();
        return this;
    }
}
