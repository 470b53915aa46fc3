package app.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

/**
 * A wrapper class that translates a given {@link URL} to a {@link GlideUrl} before delegating to a delegate stream
 * model loader.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<GlideUrl, InputStream> delegate;

  public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.delegate = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
    // A new wrapper is built on each call. Width, height and options pass through unchanged.
    return delegate.buildLoadData(new GlideUrl(model), width, height, options);
  }

  @Override
  public boolean handles(URL url) {
    // Every URL is accepted whatever its scheme, unlike the Uri wrapper, which limits itself to
    // http and https.
    return true;
  }

  /**
   * Factory that builds a {@link UrlLoader} on top of the loader for {@link GlideUrl} models.
   */
  public static class Factory implements ModelLoaderFactory<URL, InputStream> {

    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
