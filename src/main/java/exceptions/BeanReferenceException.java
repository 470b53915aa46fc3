package exceptions;

import deserializers.ValueDeserializer;

import parsing.DeserializationContext;
import parsing.JsonParser;

import binding.BeanProperty;
import binding.JavaType;
import binding.MappingException;

/**
 * Mapping error that carries the target type and, when a property is known, that property and its
 * deserializer.
 */
public class BeanReferenceException extends MappingException {
    protected final JavaType type;

    /**
     * Property and deserializer are transient and are skipped by Java serialization. The final
     * type field is always assigned.
     */
    protected transient BeanProperty property;

    protected transient ValueDeserializer deserializer;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected BeanReferenceException(JsonParser p, String msg,
            BeanProperty property, ValueDeserializer deser)
    {
        super(p, msg);
        // Type comes from the property. A null property leaves type, property and deserializer
        // source all null.
        type = (property == null) ? null : property.getType();
        this.property = property;
        deserializer = deser;
    }

    /**
     * This type-only form always leaves property and deserializer null.
     */
    protected BeanReferenceException(JsonParser p, String msg,
            JavaType type) {
        super(p, msg);
        this.type = type;
        property = null;
        deserializer = null;
    }

    protected BeanReferenceException(DeserializationContext ctxt, String msg,
            BeanProperty property, ValueDeserializer deser)
    {
        super(ctxt, msg);
        type = (property == null) ? null : property.getType();
        this.property = property;
        deserializer = deser;
    }

    protected BeanReferenceException(DeserializationContext ctxt, String msg,
            JavaType type) {
        super(ctxt, msg);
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
            BeanProperty property, ValueDeserializer deser) {
        // Factories only delegate to the protected constructors, so code outside the package can
        // create instances without subclassing.
        return new BeanReferenceException(p, msg, property, deser);
    }

    public static BeanReferenceException fromType(JsonParser p, String msg,
            JavaType type) {
        return new BeanReferenceException(p, msg, type);
    }

    public static BeanReferenceException from(DeserializationContext ctxt, String msg,
            BeanProperty property, ValueDeserializer deser) {
        return new BeanReferenceException(ctxt, msg, property, deser);
    }
    public static BeanReferenceException fromType(DeserializationContext ctxt, String msg,
            JavaType type) {
        return new BeanReferenceException(ctxt, msg, type);
    }
}
