/*
 * Reports a property in the input that the target class does not recognise and has not marked as
 * ignorable. The from factory finds the referring class, builds the message, records the parser's
 * current location and prepends the class and property to the reference path. The known ids become
 * the suffix built by KnownPropertiesException.
 */
package exceptions;

import java.util.Collection;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonLocation;

public class UnrecognizedPropertyException extends KnownPropertiesException
{
    public UnrecognizedPropertyException(DeserializationContext ctxt,
            String msg, JsonLocation loc,
            Class<?> referringClass, String propName,
            Collection<Object> propertyIds) {
        super(ctxt, msg, loc, referringClass, propName, propertyIds);
    }

    public static UnrecognizedPropertyException from(DeserializationContext ctxt,
            Object fromObjectOrClass, String propertyName,
            Collection<Object> knownProperties)
    {
        // Example: passing a Map instance gives its runtime class, while passing Map.class uses it
        // as is. A null argument is not allowed.
        Class<?> ref = (fromObjectOrClass instanceof Class<?>)
                ? ((Class<?>) fromObjectOrClass) : fromObjectOrClass.getClass();
        String msg = String.format("Unrecognized field \"%s\" (class %s), not marked as ignorable",
                propertyName, ref.getName());
                UnrecognizedPropertyException e = new UnrecognizedPropertyException(ctxt, msg,
                                ctxt.getParser().getCurrentLocation(), ref, propertyName, knownProperties);
        // Prepending the path lets the message show where in the object graph the field appeared.
        e.prependPath(fromObjectOrClass, propertyName);
        return e;
    }
}
