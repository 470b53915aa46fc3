package collection;

import java.util.Collection;

/**
 * Null-safe size checks for lists and arrays.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Null counts as 0. */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Null counts as 0. */
    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }
}
