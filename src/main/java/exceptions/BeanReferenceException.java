/*
 * Jackson mapping exception that records the type, property and deserializer involved in a
 * failure. The constructors take either a parser or a DeserializationContext, and for a context
 * its parser is used. Each also takes either a property with a deserializer or just a JavaType.
 * Each public from/fromType factory wraps exactly one of the four constructors.
 */
package exceptions;

import com.fasterxml.jackson.databind.JsonDeserializer;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

public class BeanReferenceException extends JsonMappingException {
    /**
     * Final and non-transient, so it is kept when the exception is serialized. It is taken from
     * the property when one is given and is null when the property is null.
     */
    protected final JavaType type;

    /**
     * Transient, like deserializer, so neither survives serialization. Both are null when the
     * exception is built from a JavaType.
     */
    protected transient BeanProperty property;

    protected transient JsonDeserializer<?> deserializer;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected BeanReferenceException(JsonParser p, String msg,
            BeanProperty property, JsonDeserializer<?> deser)
    {
        super(p, msg);
        // A null property gives a null type here rather than a NullPointerException.
        type = (property == null) ? null : property.getType();
        this.property = property;
        deserializer = deser;
    }

    protected BeanReferenceException(JsonParser p, String msg,
            JavaType type) {
        super(p, msg);
        this.type = type;
        property = null;
        deserializer = null;
    }

    protected BeanReferenceException(DeserializationContext ctxt, String msg,
            BeanProperty property, JsonDeserializer<?> deser)
    {
        // The context constructors read ctxt.getParser(), so ctxt must not be null.
        super(ctxt.getParser(), msg);
        type = (property == null) ? null : property.getType();
        this.property = property;
        deserializer = deser;
    }

    protected BeanReferenceException(DeserializationContext ctxt, String msg,
            JavaType type) {
        super(ctxt.getParser(), msg);
        this.type = type;
        property = null;
        deserializer = null;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public static BeanReferenceException from(JsonParser p, String msg,
            BeanProperty property, JsonDeserializer<?> deser) {
        return new BeanReferenceException(p, msg, property, deser);
    }

    public static BeanReferenceException fromType(JsonParser p, String msg,
            JavaType type) {
        return new BeanReferenceException(p, msg, type);
    }

    public static BeanReferenceException from(DeserializationContext ctxt, String msg,
            BeanProperty property, JsonDeserializer<?> deser) {
        return new BeanReferenceException(ctxt, msg, property, deser);
    }
    public static BeanReferenceException fromType(DeserializationContext ctxt, String msg,
            JavaType type) {
        return new BeanReferenceException(ctxt, msg, type);
    }
}
