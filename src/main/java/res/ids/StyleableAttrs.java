/*
 * Two mode constants, 0 and 1, plus two fixed identifier arrays for the light and dark variants.
 */
package res.ids;

public final class StyleableAttrs {
    public static final int modeNone = 0;
    public static final int modeSingle = 1;
    public static final int[] attrsLight = new int[]{2130968751, 2130968989, 2130968990};
    public static final int[] attrsDark = new int[]{2130968700, 2130968783, 2130969261};
}
