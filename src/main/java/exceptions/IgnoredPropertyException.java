/*
 * Reports that a property configured to be ignored appeared in the input. The from factory finds
 * the referring class, builds the message, records the parser's current location and prepends the
 * class and property to the reference path. The known ids become the message suffix built by
 * KnownPropertiesException.
 */
package exceptions;

import java.util.Collection;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonLocation;

public class IgnoredPropertyException extends KnownPropertiesException
{
    public IgnoredPropertyException(DeserializationContext ctxt,
            String msg, JsonLocation loc,
            Class<?> referringClass, String propName,
            Collection<Object> propertyIds) {
        super(ctxt, msg, loc, referringClass, propName, propertyIds);
    }

    public static IgnoredPropertyException from(DeserializationContext ctxt,
            Object fromObjectOrClass, String propertyName,
            Collection<Object> knownProperties)
    {
        // Accepts either a Class or an instance; an instance contributes its runtime class.
        // fromObjectOrClass must not be null.
        Class<?> ref = (fromObjectOrClass instanceof Class<?>)
                ? ((Class<?>) fromObjectOrClass) : fromObjectOrClass.getClass();
        String msg = String.format("Ignored field \"%s\" (class %s) encountered; mapper configured not to allow this",
                propertyName, ref.getName());
                IgnoredPropertyException e = new IgnoredPropertyException(ctxt, msg,
                                ctxt.getParser().getCurrentLocation(), ref, propertyName, knownProperties);
        // The object or class and the property name are prepended to the exception's reference
        // path.
        e.prependPath(fromObjectOrClass, propertyName);
        return e;
    }
}
