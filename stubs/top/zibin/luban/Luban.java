// Stand-in for Luban (not served by any registry): writes a smaller copy of each loaded image into
// the target folder (sampled down to at most 1280 px a side, JPEG at quality 60, or PNG when alpha
// is kept); files up to the ignore size are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;
        private boolean focusAlpha;
        private int ignoreKb = 100;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Keeps the alpha channel by writing PNG instead of JPEG. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreKb = sizeKb;
            return this;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (File file : files) {
                results.add(compress(file));
            }
            return results;
        }

        private File compress(File file) throws IOException {
            if (file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(file, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(file, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File result = new File(dir, System.currentTimeMillis() + (focusAlpha ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(result)) {
                bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
            }
            return result;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
