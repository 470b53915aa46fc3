/*
 * Configures Glide with a disk cache in the app's g_image directory, sized from the cache_value
 * preference, and routes GlideUrl loading through OkHttp. isEnabled returns false.
 */
package com.eldaza.money;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import glideconfig.OptionsGlideModule;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.io.InputStream;

public class MoneyAppGlideModule extends OptionsGlideModule {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File file = context.getExternalFilesDir("g_image");
        // cache_value is stored as a string and parsed, default "250", capped at 2048. For
        // example, "500" gives 500 * 1024 * 1014 = 519,168,000 bytes, and the cap keeps the int
        // product at no more than 2,126,512,128. A non-numeric value throws NumberFormatException.
        int fourLines = Integer.valueOf(App.getInstance().getPreferences().getString("cache_value", "250"));
        if (fourLines > 2 * 1024) fourLines = 2 * 1024;

        // getExternalFilesDir returns null when external storage is unavailable, so the cache
        // falls back to the internal files directory.
        if (file == null) {
            builder.setDiskCache(new DiskLruCacheFactory(context.getFilesDir() + File.separator + "g_image",
                    fourLines * 1024 * 1014));
        } else {
            builder.setDiskCache(new DiskLruCacheFactory(file.getAbsolutePath(),
                    fourLines * 1024 * 1014));
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // GlideUrl-to-InputStream loading is replaced so image requests go through the OkHttp
        // loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
