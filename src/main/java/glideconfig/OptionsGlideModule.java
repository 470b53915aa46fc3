package glideconfig;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Module that can also apply alternative configuration parameters.
 */
public abstract class OptionsGlideModule extends BaseGlideModule {
  /**
   * Applies alternative configuration options to be applied to Glide's internal components.
   *
   * @param context Context.
   */
  public void applyOptions(Context context, GlideBuilder builder) {
    // Default empty impl.
  }

  /**
   * Indicates whether the module should be enabled.
   *
   * <p>By default, Modules are enabled.
   */
  public boolean isEnabled() {
    // Modules are on unless a subclass overrides this to return false.
    return true;
  }
}
