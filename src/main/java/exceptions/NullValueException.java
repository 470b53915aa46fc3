package exceptions;

import reflect.ClassUtil;

import binding.ContextBase;
import binding.JavaType;
import binding.PropertyDefinition;

/**
 * Exception type used for reporting a {@code null} value encountered for a property.
 */
public class NullValueException extends TypedException
{
    protected final PropertyDefinition property;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected NullValueException(ContextBase ctxt,
            String msg, PropertyDefinition prop) {
        // The context base is unwrapped to its deserialization context. The type stays unset until
        // setType is called.
        super(ctxt.getDeserializationContext(), msg);
        property = prop;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public static NullValueException from(ContextBase ctxt,
            PropertyDefinition prop, JavaType targetType)
    {
        // The property name is placed in the message, with "<UNKNOWN>" passed as the fallback
        // name.
        final String propName = ClassUtil.nameOf(prop, "<UNKNOWN>");
        String msg = String.format("Invalid `null` value encountered for property %s",
                propName);
        NullValueException exc = new NullValueException(ctxt, msg, prop);
        // Guarded because setType dereferences its argument and would throw on null.
        if (targetType != null) {
            exc.setType(targetType);
        }
        return exc;
    }
}
