/*
 * Holds three public int constants that callers use by name as identifiers.
 */
package ids;

/** @noinspection all*/
public final class ResIdsC {
    public static final int idFirst = 2131100052;
    public static final int idSecond = 2131100053;
    public static final int idThird = 2131100051;
}
