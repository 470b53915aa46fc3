/*
 * Holds final references to a settings screen's views: a save button, a back button, an
 * UnRecyclerView and an EmptyRecyclerView, an enable switch, title and hint labels and a root
 * LinearLayout. A subclass fills them once through the protected constructor, and callers then use
 * the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final com.eldaza.money.view.UnRecyclerView unRecyclerView;
    @NonNull
    public final com.eldaza.money.view.EmptyRecyclerView recyclerView;
    @NonNull
    public final android.widget.Switch switchEnable;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.LinearLayout llRoot;

    /**
     * The title and hint TextView parameters are adjacent, so passing them swapped would compile
     * but mix up the two fields.
     */
    protected SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSave
        , android.widget.ImageButton ibBack
        , com.eldaza.money.view.UnRecyclerView unRecyclerView
        , com.eldaza.money.view.EmptyRecyclerView recyclerView
        , android.widget.Switch switchEnable
        , android.widget.TextView tvTitle
        , android.widget.TextView tvHint
        , android.widget.LinearLayout llRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.ibBack = ibBack;
        this.unRecyclerView = unRecyclerView;
        this.recyclerView = recyclerView;
        this.switchEnable = switchEnable;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.llRoot = llRoot;
    }
}
