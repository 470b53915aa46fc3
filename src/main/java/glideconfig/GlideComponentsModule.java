/*
 * Deprecated interface with two hooks: one registers components on Glide's Registry, the other
 * changes options on a GlideBuilder.
 */
package glideconfig;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideComponentsModule {
  void registerComponents(
      Context context,
      Glide glide,
      Registry registry);

  void applyOptions(Context context, GlideBuilder builder);
}
