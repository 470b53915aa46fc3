/*
 * Wraps a Drawable as a Glide resource that hands out copies and warms bitmaps before the first
 * draw; subclasses supply the remaining Resource members.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    protected final T drawable;

    public DrawableResource(T drawable) {
        // Fails fast on a null drawable, so get and initialize can dereference it without checks.
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        // Drawables with constant state yield a new instance on each call, so callers can change
        // one without affecting another; otherwise the same object is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }

        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {

        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }

        // Only bitmap drawables and the first GIF frame reach prepareToDraw; any other drawable
        // type returns early above.
        bitmap.prepareToDraw();
    }
}
