package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

/**
 * A wrapper class that delegates to an available loader for
 * {@link GlideUrl} objects and translates a given {@link android.net.Uri} to a {@link GlideUrl}.
 * Only http and https uris are handled.
 */
public class UriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Matched exactly against Uri.getScheme(), so only lowercase "http" and "https" pass. The set is
   * unmodifiable and shared by all instances.
   */
  private static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(
              Arrays.asList(
                  "http",
                  "https"
              )));

  private final ModelLoader<GlideUrl, InputStream> delegate;

  public UriLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.delegate = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
    // The whole uri string is passed on, including query and fragment.
    return delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri model) {
    // A uri without a scheme gives null, which HashSet.contains treats as absent, so relative uris
    // are not handled.
    return SCHEMES.contains(model.getScheme());
  }

  /**
   * Factory that builds a {@link UriLoader} on top of the loader for {@link GlideUrl} models.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
