/*
 * Holds the image, card and text views of a card item as final fields that a concrete subclass
 * supplies once through the constructor, after ViewDataBinding has taken the component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CardView card, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.text = text;
    }

    public final ImageView image;
    public final CardView card;
    public final TextView text;

}
