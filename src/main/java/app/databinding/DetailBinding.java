/*
 * Declares the trade detail card's eleven view references and stores the views a concrete subclass
 * passes in. They range from the edit button and the card frame to the FlexboxLayout and the text
 * rows. The class holds no other state or logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the views of the trade detail card (R.layout.activity_detail).
 */
public abstract class DetailBinding extends ViewDataBinding {

    public final ImageButton editButton;
    public final View backgroundView;
    public final FrameLayout card;
    /**
     * The only FlexboxLayout field, so flexbox-specific calls on the card go through it.
     */
    public final FlexboxLayout imageContainer;
    public final ImageView categorySvgIcon;
    public final ImageView categoryIcon;
    public final TextView amountText;
    public final TextView tvBook;
    public final TextView categoryName;
    public final TextView timeText;
    public final TextView remarkText;

    /**
     * Arguments are positional. The two ImageViews share a type, as do the four TextViews, so a
     * mismatched order compiles and fills the wrong fields.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton editButton
        , View backgroundView
        , FrameLayout card
        , FlexboxLayout imageContainer
        , ImageView categorySvgIcon
        , ImageView categoryIcon
        , TextView amountText
        , TextView tvBook
        , TextView categoryName
        , TextView timeText
        , TextView remarkText
        ) {
        // The superclass is set up before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.backgroundView = backgroundView;
        this.card = card;
        this.imageContainer = imageContainer;
        this.categorySvgIcon = categorySvgIcon;
        this.categoryIcon = categoryIcon;
        this.amountText = amountText;
        this.tvBook = tvBook;
        this.categoryName = categoryName;
        this.timeText = timeText;
        this.remarkText = remarkText;
    }
}
