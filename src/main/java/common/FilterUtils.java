package common;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Lookups in id arrays.
 */
public final class FilterUtils {

    private FilterUtils() {
    }

    /** Index of value in array, or -1 when absent or when array is null. */
    public static int indexOf(String[] array, String value) {
        return ArrayUtils.indexOf(array, value);
    }
}
