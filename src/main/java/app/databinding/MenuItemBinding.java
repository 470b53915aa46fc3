/*
 * Binds a menu row: it finds the icon, title, description and switch by id, passes them to
 * SwitchItemBinding, and keeps one dirty flag that marks a binding pass as pending. No variables
 * or observable fields drive the views, so a pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class MenuItemBinding extends SwitchItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the mapped array is the row root; ids take slots 1 to 4, hence the size 5 passed
     * to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.menuIcon, 1);
        viewIdMap.put(R.id.menuTitle, 2);
        viewIdMap.put(R.id.menuDesc, 3);
        viewIdMap.put(R.id.menuSwitch, 4);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: menuDesc at slot 3 goes first, then
        // menuIcon (1), menuSwitch (4) and menuTitle (2).
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (Switch) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag used during mapping; setRootTag then stores this binding on
        // the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the state dirty before requestRebind() is called; executeBindings() later resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
