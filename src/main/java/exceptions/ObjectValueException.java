/*
 * Jackson exception that keeps the offending value and the target raw class. The from factory only
 * calls the public constructor.
 */
package exceptions;

import com.fasterxml.jackson.databind.DeserializationContext;

public class ObjectValueException extends TypedException
{
    protected final Object value;

    public ObjectValueException(DeserializationContext ctxt, String msg,
            Object val, Class<?> targetType) {
        super(ctxt, msg, targetType);
        value = val;
    }

    public static ObjectValueException from(DeserializationContext ctxt,
            String msg, Object val, Class<?> targetType) {
        return new ObjectValueException(ctxt, msg, val, targetType);
    }
}
