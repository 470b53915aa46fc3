/*
 * Formats a double without a trailing .0, e.g. 2.0 gives 2 and 2.5 stays 2.5.
 */
package app.util;

import text.StringUtils;

public class NumberFormatter {

    public static String formatDouble(double value) {
        return StringUtils.removeEnd(String.valueOf(value), ".0");
    }
}
