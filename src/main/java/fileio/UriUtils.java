package fileio;

import org.apache.commons.io.FilenameUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Names taken from paths and URLs, and URL encoding of names.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /** The last path segment, e.g. "/a/b/c.jpg" gives "c.jpg". */
    public static String getFileName(String path) {
        return FilenameUtils.getName(path);
    }

    /** The extension without the dot, e.g. "c.jpg" gives "jpg"; "" when there is none. */
    public static String getExtension(String path) {
        return FilenameUtils.getExtension(path);
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
