package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import q1.g_2;

/**
 * A wrapper class that translates a given {@link URL} to a {@link x1.a_2} before delegating to a delegate stream
 * model loader.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<x1.a_2, InputStream> delegate;

  public UrlLoader(ModelLoader<x1.a_2, InputStream> urlLoader) {
    this.delegate = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height, g_2 options) {
    // A new wrapper is built on each call. Width, height and options pass through unchanged.
    return delegate.buildLoadData(new x1.a_2(model), width, height, options);
  }

  @Override
  public boolean handles(URL url) {
    // Every URL is accepted whatever its scheme, unlike the Uri wrapper, which limits itself to
    // http and https.
    return true;
  }

  /**
   * Factory that builds a {@link UrlLoader} on top of the loader for {@link x1.a_2} models.
   */
  public static class Factory implements x1.g_2<URL, InputStream> {

    @Override
    public ModelLoader<URL, InputStream> a(MultiModelLoaderFactory multiFactory) {
      return new UrlLoader(multiFactory.build(x1.a_2.class, InputStream.class));
    }

    @Override
    public void b() {
      // Do nothing.
    }
  }
}
