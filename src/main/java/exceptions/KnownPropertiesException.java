/*
 * Abstract base for Jackson property errors. It carries the referring class, the offending
 * property name and the known property ids. getMessageSuffix turns the ids into a suffix once and
 * caches it in the transient description field, so later calls reuse the cached text.
 */
package exceptions;

import java.util.Collection;
import java.util.Iterator;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonLocation;

/**
 * Intermediate base class for property exceptions that carry a collection of
 * known property ids.
 */
public abstract class KnownPropertiesException extends TypedException
{
    protected final Class<?> referenceType;

    protected final String propertyName;

    protected final Collection<Object> knownProperties;

    /**
     * Message suffix, built lazily and cached.
     */
    protected transient String description;
    
    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected KnownPropertiesException(DeserializationContext ctxt, String msg, JsonLocation loc,
            Class<?> referenceType, String propertyName, Collection<Object> knownProperties) {
        super(ctxt, msg, loc);
        this.referenceType = referenceType;
        this.propertyName = propertyName;
        this.knownProperties = knownProperties;
    }

    /*
    /**********************************************************************
    /* MappingException impl
    /**********************************************************************
     */

    @Override
    public String getMessageSuffix() {
        String desc = description;
        // With no id collection the result stays null and nothing is cached, so this check runs
        // again on every call.
        if (desc == null && knownProperties != null) {
            StringBuilder sb = new StringBuilder(100);
            int len = knownProperties.size();
            if (len == 1) {
                sb.append(" (one known property: \"");
                sb.append(String.valueOf(knownProperties.iterator().next()));
                sb.append('"');
            } else {
                // Example: ids "a" and "b" give the suffix (2 known properties: "a", "b"]). An
                // empty collection gives (0 known properties: ]).
                sb.append(" (").append(len);
                sb.append(" known properties: ");
                Iterator<Object> it = knownProperties.iterator();
                while (it.hasNext()) {
                    sb.append('"');
                    sb.append(String.valueOf(it.next()));
                    sb.append('"');
                    // The length is checked after each id is added, so the text can pass 1000
                    // characters by one id before " [truncated]" is appended and the loop stops.
                    if (sb.length() > 1000) {
                        sb.append(" [truncated]");
                        break;
                    }
                    if (it.hasNext()) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("])");
            desc = sb.toString();
            // The cache field is transient, so a deserialized copy rebuilds the suffix on its
            // first call.
            description = desc;
        }
        return desc;
    }
}
