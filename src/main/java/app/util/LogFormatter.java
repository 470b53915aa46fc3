/*
 * Formats java.util.logging records as one timestamped line each for the file log, with extra
 * spacing after long quiet gaps.
 */
package app.util;

import android.util.Log;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import org.apache.commons.lang3.time.DateFormatUtils;

public class LogFormatter extends Formatter {


    /**
     * Time of the previous record; it starts at 0, so the first record always gets the extra blank
     * line.
     */
    private long lastMillis;

    @Override
    public String format(LogRecord logRecord) {
        StringBuilder sb = new StringBuilder();

        sb.append(DateFormatUtils.format(logRecord.getMillis(), "yyyy-MM-dd HH:mm:ss"));
        sb.append(' ');

        sb.append(logRecord.getLevel().getName());
        sb.append(": ");

        sb.append(formatMessage(logRecord));
        sb.append("\n");

        if (logRecord.getThrown() != null) {
            sb.append("Throwable occurred: ");
            Throwable t = logRecord.getThrown();
            sb.append(Log.getStackTraceString(t));
        }

        sb.append("\n");
        // A gap of more than 300000 ms, five minutes, since the previous record adds a second
        // blank line, so quiet periods stand out in the file.
        if (logRecord.getMillis() - lastMillis > 300000) {
            sb.append("\n");
        }

        lastMillis = logRecord.getMillis();

        return sb.toString();
    }
}
