/*
 * Keeps public final references to two buttons, an EmptyRecyclerView and a toolbar for subclasses
 * such as InOutListBinding. Subclasses pass the views into the protected constructor after
 * ViewDataBinding has received the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class RecordListBindingBase extends ViewDataBinding {

    public final Button btnIn;
    public final Button btnOut;
    public final EmptyRecyclerView recyclerView;
    public final Toolbar toolbar;

    protected RecordListBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button btnIn, Button btnOut, EmptyRecyclerView recyclerView, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnIn = btnIn;
        this.btnOut = btnOut;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
