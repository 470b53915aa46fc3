/*
 * Abstract holder for the 26 views of one layout. These are ten TextViews key0 to key9, further
 * ImageView, TextView and LinearLayout keys, three ImageButtons, an ImageView and five more
 * TextViews. A subclass resolves the views once and passes them in. The constructor hands only the
 * component, root and field count to ViewDataBinding and keeps each view in a public final field
 * that callers then read directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BookDetailBinding extends ViewDataBinding {
    
    
    /**
     * All 26 views are positional.
     */
    protected BookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnCheck
        , android.widget.ImageButton btnKeyBoard
        , android.widget.ImageButton btnVoice
        , android.widget.ImageView extraIcon
        , android.widget.TextView key0
        , android.widget.TextView key1
        , android.widget.TextView key2
        , android.widget.TextView key3
        , android.widget.TextView key4
        , android.widget.TextView key5
        , android.widget.TextView key6
        , android.widget.TextView key7
        , android.widget.TextView key8
        , android.widget.TextView key9
        , android.widget.ImageView keyAdd
        , android.widget.ImageView keyDelete
        , android.widget.TextView keyDot
        , android.widget.LinearLayout keyExtra
        , android.widget.ImageView keyMinus
        , android.widget.TextView keyOK
        , android.widget.LinearLayout voicePanel
        , android.widget.TextView summaryView
        , android.widget.TextView extraText
        , android.widget.TextView fundText
        , android.widget.TextView footerView
        , android.widget.TextView remarkText
    ) {
        // The view arguments do not reach ViewDataBinding; they live only in the fields assigned
        // below.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied into the field of the same name, so the argument order must
        // match the declaration exactly. Many neighbours share a type, such as the ten key
        // TextViews, so a swapped pair would still compile but leave the wrong view in a field.
        this.btnCheck = btnCheck;
        this.btnKeyBoard = btnKeyBoard;
        this.btnVoice = btnVoice;
        this.extraIcon = extraIcon;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyAdd = keyAdd;
        this.keyDelete = keyDelete;
        this.keyDot = keyDot;
        this.keyExtra = keyExtra;
        this.keyMinus = keyMinus;
        this.keyOK = keyOK;
        this.voicePanel = voicePanel;
        this.summaryView = summaryView;
        this.extraText = extraText;
        this.fundText = fundText;
        this.footerView = footerView;
        this.remarkText = remarkText;
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnCheck;
    @NonNull
    public final android.widget.ImageButton btnKeyBoard;
    @NonNull
    public final android.widget.ImageButton btnVoice;
    @NonNull
    public final android.widget.ImageView extraIcon;
    /**
     * key0 to key9 are TextViews, while keyAdd, keyDelete and keyMinus are ImageViews, so code
     * that sets text or images must use the matching type.
     */
    @NonNull
    public final android.widget.TextView key0;
    @NonNull
    public final android.widget.TextView key1;
    @NonNull
    public final android.widget.TextView key2;
    @NonNull
    public final android.widget.TextView key3;
    @NonNull
    public final android.widget.TextView key4;
    @NonNull
    public final android.widget.TextView key5;
    @NonNull
    public final android.widget.TextView key6;
    @NonNull
    public final android.widget.TextView key7;
    @NonNull
    public final android.widget.TextView key8;
    @NonNull
    public final android.widget.TextView key9;
    @NonNull
    public final android.widget.ImageView keyAdd;
    @NonNull
    public final android.widget.ImageView keyDelete;
    @NonNull
    public final android.widget.TextView keyDot;
    /**
     * keyExtra and voicePanel are LinearLayouts, so they can hold child views, unlike the
     * single-view fields around them.
     */
    @NonNull
    public final android.widget.LinearLayout keyExtra;
    @NonNull
    public final android.widget.ImageView keyMinus;
    @NonNull
    public final android.widget.TextView keyOK;
    @NonNull
    public final android.widget.LinearLayout voicePanel;
    @NonNull
    public final android.widget.TextView summaryView;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView fundText;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView remarkText;
}
