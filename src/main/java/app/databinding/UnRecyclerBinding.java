/*
 * Holds an EditText, an UnRecyclerView list and two TextViews as final fields. A subclass supplies
 * all four views after the base binding is set up with the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.UnRecyclerView;

public abstract class UnRecyclerBinding extends ViewDataBinding {
    public final EditText editText;
    public final UnRecyclerView list;
     public final TextView text1;
    public final TextView text2;
    protected UnRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText,  UnRecyclerView list,  TextView text1,  TextView text2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.list = list;
        this.text1 = text1;
        this.text2 = text2;
    }
}
