package app.util;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateUtil {

    /**
     * Counts calendar months and ignores the day, e.g. the 31st of one month to the 1st of the
     * next gives 1. The result is negative when end is earlier.
     */
    public static int monthsBetween(LocalDate start, LocalDate end) {
        int nowMonthInt = start.getMonthOfYear();
        int nowYearInt = start.getYear();
        int customMonthInt = end.getMonthOfYear();
        int customYearInt = end.getYear();
        return (customYearInt - nowYearInt) * 12 + (customMonthInt - nowMonthInt);
    }

    /**
     * Counts calendar years only, so the last day of one year to the first of the next gives 1.
     */
    public static int yearsBetween(LocalDate start, LocalDate end) {
        int nowYearInt = start.getYear();
        int customYearInt = end.getYear();
        return customYearInt - nowYearInt;
    }

    public static boolean isSameYear(LocalDate startDate, DateTime endDate) {
        return startDate.getYear() == endDate.getYear();
    }

    public static String describeDaysAgo(DateTime record) {
        // 兼容未来的日期
        DateTime now = DateTime.now().withTimeAtStartOfDay();
        // Both sides are cut to start of day in the default zone, so the time of day doesn't
        // matter. Future records give a negative count.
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
