/*
 * Integer constants for five item views, so code refers to each by name instead of its raw number.
 */
package res.ids;

public final class ViewIds {
    public static final int itemIconRes = 2131230907;
    public static final int itemTitleRes = 2131230912;
    public static final int itemSubtitleRes = 2131230916;
    public static final int itemActionRes = 2131230921;
    public static final int itemBadgeRes = 2131230906;
}
