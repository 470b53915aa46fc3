/*
 * Glide model loader that turns a GlideUrl into an InputStream fetched over HTTP with a
 * configurable timeout. A Factory holds one url cache shared by every loader it builds.
 * buildLoadData swaps each incoming url for an equal one seen earlier, so repeated requests for an
 * address use the same GlideUrl instance.
 */
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * Timeout option handed to the fetcher; defaults to 2500.
   */
  public static final Option<Integer> TIMEOUT = Option
      .memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  private final ModelCache<GlideUrl, GlideUrl> cache;

  public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
    this.cache = cache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
      Options options) {
    // Reuse an equal cached url if there is one, else cache this one
    GlideUrl url = model;
    if (cache != null) {
      // Width and height are fixed at 0, so one entry serves every requested size, and the first
      // url stored for an address is the one that gets reused.
      GlideUrl cached = cache.get(model, 0, 0);
      if (cached == null) {
        cache.put(model, 0, 0, model);
      } else {
        url = cached;
      }
    }
    // The timeout from the request options goes to the fetcher, and the chosen url also becomes
    // the LoadData source key.
    int timeout = options.get(TIMEOUT);
    return new ModelLoader.LoadData<>(url,
        new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(GlideUrl model) {
    // Accepts every GlideUrl without checking its scheme.
    return true;
  }

  /**
   * Factory for {@link HttpGlideUrlLoader}s that share one url cache.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private final ModelCache<GlideUrl, GlideUrl> cache;

    public Factory() {
      // Bounded to 500 urls and lives as long as this factory.
      this.cache = new ModelCache<GlideUrl, GlideUrl>(
          500);
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
      return new HttpGlideUrlLoader(cache);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
