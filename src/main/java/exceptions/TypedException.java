package exceptions;

import parsing.DeserializationContext;
import parsing.JsonLocation;

import reflect.ClassUtil;

import binding.JavaType;
import binding.MappingException;

/**
 * Specialized {@link MappingException} sub-class that keeps the raw class of the
 * type the problem relates to.
 */
public class TypedException extends MappingException
{
    /**
     * Not final, so setType can replace it after construction.
     */
    protected Class<?> type;

    /*
    /**********************************************************************
    /* Lifecycle
    /**********************************************************************
     */

    protected TypedException(DeserializationContext ctxt, String msg) {
        // The cast picks the JavaType overload. A bare null would be ambiguous between the Class,
        // JsonLocation and JavaType constructors.
        this(ctxt, msg, (JavaType) null);
    }

    protected TypedException(DeserializationContext ctxt, String msg, Class<?> type) {
        super(ctxt, msg);
        this.type = type;
    }

    protected TypedException(DeserializationContext ctxt, String msg, JsonLocation loc) {
        // This form does not assign the type, so it stays null unless setType is called later.
        super(ctxt, msg, loc);
    }

    protected TypedException(DeserializationContext ctxt, String msg, JavaType type) {
        super(ctxt, msg);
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
        // Throws NullPointerException on a null type. Returns this so calls can be chained after a
        // factory method.
        this.type = type.getRawClass();
        return this;
    }
}
