/*
 * Holds one public int constant that callers use by name as an identifier.
 */
package ids;

/** @noinspection all*/
public final class ResIdsB {
    public static final int idSingle = 2131492995;
}
