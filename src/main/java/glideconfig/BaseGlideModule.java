package glideconfig;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base for modules that replace or add Glide's components.
 */
public abstract class BaseGlideModule {
  /**
   * Replaces or adds to Glide's default components.
   *
   * @param context Context.
   * @param glide The Glide object to register components on.
   * @param registry The {@code Registry} to configure.
   */
  public void registerComponents(
      Context context, Glide glide, Registry registry) {
    // Default empty impl.
  }
}
