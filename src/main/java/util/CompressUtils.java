package util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Inflates the compressed payloads of server replies: type 1 is gzip, type 2 is zlib (deflate
 * with the zlib header). A broken stream fails with an unchecked exception.
 */
public class CompressUtils {

    public static byte[] decompressGzip(byte[] data) {
        try {
            return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decompressZlib(byte[] data) {
        try {
            return readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
