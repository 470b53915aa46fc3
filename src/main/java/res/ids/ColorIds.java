/*
 * Integer color identifier constants, so callers refer to them by name instead of raw numbers.
 */
package res.ids;

public final class ColorIds {
    public static final int colorPrimary = 2131099871;
    public static final int colorAccent = 2131099876;
    public static final int colorDivider = 2131099866;
}
