// Stand-in for uCrop's crop screen (not served by any registry): crops the input image to the
// asked aspect ratio around its centre, scales it down to the maximum size, writes it as JPEG to
// the output Uri and finishes with that Uri; a failure finishes cancelled.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(intent, output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            Log.e("UCropActivity", "crop failed", e);
            // A failed crop finishes with RESULT_CANCELED, unlike uCrop, which returns
            // UCrop.RESULT_ERROR with the error in the result Intent.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void crop(Intent intent, Uri output) throws IOException {
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Bitmap source;
        try (InputStream in = open(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("not an image: " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        int quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = create(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + output);
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri);
    }

    private OutputStream create(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath())
                : getContentResolver().openOutputStream(uri);
    }
}
