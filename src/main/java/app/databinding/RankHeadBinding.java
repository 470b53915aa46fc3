/*
 * Holds the title label of a rank header and binds an already inflated view as the vh_rank_head
 * layout through the static bind methods. The one-argument form uses the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class RankHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    protected RankHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static RankHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RankHeadBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the library returning this type for that layout id.
        return (RankHeadBinding)bind(component, view, R.layout.vh_rank_head);
    }
}
