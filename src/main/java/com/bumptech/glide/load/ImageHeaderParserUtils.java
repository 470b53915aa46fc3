/*
 * Asks an ordered list of header parsers, first to last, for an image's type or orientation, and
 * returns the first answer that is not the "unknown" value (UNKNOWN or -1). Stream input that
 * cannot mark is first wrapped in a pooled buffered stream, marked once, and reset after every
 * parser, so each parser reads from the same start. ByteBuffer input goes to each parser as it is,
 * with no rewind between parsers here.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Utility methods for parsing image headers.
 */
public final class ImageHeaderParserUtils {
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                      final ArrayPool byteArrayPool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        if (!is.markSupported()) is = new RecyclableBufferedInputStream(is, byteArrayPool);
        // The mark limit of 5 * 1024 * 1024 = 5,242,880 bytes is how far a parser may read while
        // reset() can still return to the start.
        is.mark(5 * 1024 * 1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
            } finally {
                // This is in finally so the stream rewinds whether the parser returned a type,
                // returned UNKNOWN or threw; a thrown IOException still reaches the caller.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      ByteBuffer buffer) throws IOException {
        if (buffer == null) return ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // An empty parser list skips the loop and yields UNKNOWN, the same as every parser
            // failing.
            ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                                     final ArrayPool byteArrayPool) throws IOException {
        // -1 means no orientation found; it is also the result for an empty parser list or when
        // every parser returns -1.
        if (is == null) return -1;
        if (!is.markSupported()) is = new RecyclableBufferedInputStream(is, byteArrayPool);
        is.mark(5 * 1024 * 1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) return orientation;
            } finally {
                is.reset();
            }
        }
        return -1;

    }
}
