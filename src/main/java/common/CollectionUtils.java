package common;

/**
 * Fallbacks for values looked up in maps and lists.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Returns value, or defaultValue when value is null. */
    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static <T> T orDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }
}
