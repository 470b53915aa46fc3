package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import q1.f_2;
import q1.g_2;

import r1.i_2;

public class HttpGlideUrlLoader implements ModelLoader<x1.a_2, InputStream> {
  /**
   * Timeout option handed to the fetcher; defaults to 2500.
   */
  public static final f_2<Integer> TIMEOUT = f_2
      .e("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  private final x1.f_2<x1.a_2, x1.a_2> cache;

  public HttpGlideUrlLoader(x1.f_2<x1.a_2, x1.a_2> cache) {
    this.cache = cache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(x1.a_2 model, int width, int height,
      g_2 options) {
    // Reuse an equal cached url if there is one, else cache this one
    x1.a_2 url = model;
    // With a null cache the model is used as given.
    if (cache != null) {
      x1.a_2 cached = cache.ا(model, 0, 0);
      if (cached == null) {
        // On a miss the model is stored as its own value. On a hit the cached instance replaces it
        // for both the LoadData key and the fetcher.
        cache.a(model, 0, 0, model);
      } else {
        url = cached;
      }
    }
    // Read on each request, so each load can carry its own timeout.
    int timeout = options.b(TIMEOUT);
    return new ModelLoader.LoadData<>(url,
        new i_2(url, timeout));
  }

  @Override
  public boolean handles(x1.a_2 model) {
    return true;
  }

  /**
   * Factory for {@link HttpGlideUrlLoader}s that share one url cache.
   */
  public static class Factory implements x1.g_2<x1.a_2, InputStream> {
    /**
     * Created once per Factory and shared by every loader it builds.
     */
    private final x1.f_2<x1.a_2, x1.a_2> cache;

    public Factory() {
      this.cache = new x1.f_2<x1.a_2, x1.a_2>(
          500);
    }

    @Override
    public ModelLoader<x1.a_2, InputStream> a(MultiModelLoaderFactory factories) {
      return new HttpGlideUrlLoader(cache);
    }

    @Override
    public void b() {
      // Do nothing.
    }
  }
}
