/*
 * Static wrappers over commons-lang3 StringUtils, plus URL encoding. Several names do the same
 * thing: isEqual, isSameText and isSameValue call equals; defaultString calls nullToEmpty;
 * orDefault calls defaultIfNull; valueOrDefault calls defaultIfEmpty; removeSuffix calls
 * removeEnd. Changing one of a pair changes the other.
 */
package text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Null-safe string helpers; most delegate to commons-lang3.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        // True for null and "" but false for " "; isBlank is the one that also treats whitespace
        // as empty.
        return org.apache.commons.lang3.StringUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return org.apache.commons.lang3.StringUtils.isBlank(text);
    }

    public static boolean equals(String a, String b) {
        // Null equals only null, so equals(null, "a") is false without throwing.
        return org.apache.commons.lang3.StringUtils.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSameValue(String a, String b) {
        return equals(a, b);
    }

    /** Null becomes "". */
    public static String nullToEmpty(String text) {
        return org.apache.commons.lang3.StringUtils.defaultString(text);
    }

    public static String defaultString(String text) {
        return nullToEmpty(text);
    }

    /** Null gives defaultText; an empty string is kept. */
    public static String defaultIfNull(String text, String defaultText) {
        return text != null ? text : defaultText;
    }

    public static String orDefault(String text, String defaultText) {
        return defaultIfNull(text, defaultText);
    }

    /** Null or "" gives defaultText. */
    public static String defaultIfEmpty(String text, String defaultText) {
        return org.apache.commons.lang3.StringUtils.defaultIfEmpty(text, defaultText);
    }

    public static String valueOrDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    /** Splits on any of the separator characters, dropping empty parts; null gives null. */
    public static String[] split(String text, String separatorChars) {
        // With a null separator the library splits on whitespace; split("a,,b", ",") gives [a, b].
        return org.apache.commons.lang3.StringUtils.split(text, separatorChars);
    }

    public static String join(List<String> parts, String separator) {
        // Null elements become empty strings in the output, and a null list gives null.
        return org.apache.commons.lang3.StringUtils.join(parts, separator);
    }

    public static boolean contains(String text, String search) {
        // A null text or a null search gives false.
        return org.apache.commons.lang3.StringUtils.contains(text, search);
    }

    public static boolean endsWith(String text, String suffix) {
        return org.apache.commons.lang3.StringUtils.endsWith(text, suffix);
    }

    public static String removeEnd(String text, String suffix) {
        // Removes a single trailing copy only: removeEnd("a.txt.txt", ".txt") gives "a.txt". With
        // no match, the text comes back unchanged.
        return org.apache.commons.lang3.StringUtils.removeEnd(text, suffix);
    }

    public static String removeSuffix(String text, String suffix) {
        return removeEnd(text, suffix);
    }

    /** Appends the suffix unless the text already ends with it. */
    public static String ensureSuffix(String text, String suffix) {
        // Null text stays null, and an empty suffix changes nothing.
        return org.apache.commons.lang3.StringUtils.appendIfMissing(text, suffix);
    }

    public static String substring(String text, int start, int end) {
        // Out-of-range indexes are clamped instead of throwing, and negative ones count from the
        // end: substring("money", -3, 5) starts at 5 - 3 = 2 and gives "ney".
        return org.apache.commons.lang3.StringUtils.substring(text, start, end);
    }

    /** Digits only; null and "" are not numeric. */
    public static boolean isNumeric(String text) {
        // Any Unicode digit counts, but no sign or decimal point is accepted, so "12.5" and "-3"
        // are not numeric.
        return org.apache.commons.lang3.StringUtils.isNumeric(text);
    }

    public static int length(String text) {
        // Null has length 0.
        return org.apache.commons.lang3.StringUtils.length(text);
    }

    /** URL-encodes the text as UTF-8; null gives "". */
    public static String encode(String text) {
        try {
            // URLEncoder writes a space as '+' rather than %20.
            return URLEncoder.encode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
