package time;

import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.Date;

/**
 * Formats dates and epoch milliseconds with a pattern in the default time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String format(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }

    public static String format(long millis, String pattern) {
        return DateFormatUtils.format(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }
}
