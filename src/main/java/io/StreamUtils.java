package io;

import org.apache.commons.io.IOUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ends file reads and writes.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Flushes the stream and syncs the file to the device. */
    public static void finishWrite(FileOutputStream out) throws IOException {
        out.flush();
        out.getFD().sync();
    }

    /** Closes the stream, ignoring errors. */
    public static void finishRead(FileInputStream in) {
        IOUtils.closeQuietly(in);
    }
}
