/*
 * Glide transition options for Drawable loads; fromRequest returns a new instance already set to
 * use the given transition factory.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableOptions
        extends TransitionOptions<DrawableOptions, Drawable> {

    public static DrawableOptions fromRequest(TransitionFactory<Drawable> transitionFactory) {
        return new DrawableOptions().transition(transitionFactory);
    }
}
