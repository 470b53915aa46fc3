/*
 * Calendar arithmetic on Joda-Time dates, plus a Chinese relative-day label for a timestamp; each
 * method is static and stands alone.
 */
package app.util;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateUtil {

    /**
     * Uses only year and month, so the last day of one month to the first day of the next gives 1,
     * and an end before the start gives a negative count.
     */
    public static int monthsBetween(LocalDate start, LocalDate end) {
        int startMonth = start.getMonthOfYear();
        int startYear = start.getYear();
        int endMonth = end.getMonthOfYear();
        int endYear = end.getYear();
        return (endYear - startYear) * 12 + (endMonth - startMonth);
    }

    public static int yearsBetween(LocalDate start, LocalDate end) {
        int startYear = start.getYear();
        int endYear = end.getYear();
        return endYear - startYear;
    }

    public static boolean isSameYear(LocalDate startDate, DateTime endDate) {
        return startDate.getYear() == endDate.getYear();
    }

    public static String describeDaysAgo(DateTime record) {
        // 兼容未来的日期
        DateTime now = DateTime.now().withTimeAtStartOfDay();
        // Both sides are cut to midnight first, so only calendar days count; a record two days
        // ahead gives -2 and the label "2天后".
        int days = Days.daysBetween(record.withTimeAtStartOfDay(), now).getDays();
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days > 0) {
            return days + "天前";
        } else {
            return Math.abs(days) + "天后";
        }
    }
}
