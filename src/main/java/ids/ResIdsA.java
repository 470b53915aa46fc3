/*
 * Holds three public int constants that callers use by name as identifiers.
 */
package ids;

/** @noinspection all*/
public final class ResIdsA {
    public static final int idFirst = 2131296648;
    public static final int idSecond = 2131296652;
    public static final int idThird = 2131296647;
}
