/*
 * Holds typed references to a SmartRefreshLayout, an EmptyRecyclerView, a RecyclerFastScroller and
 * their FrameLayout container, all passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;
import com.eldaza.money.view.RecyclerFastScroller;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerFastScroller fastScroller;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final EmptyRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
     * track; the views are stored without checks.
     */
    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerFastScroller fastScroller, FrameLayout frameContainer,
            EmptyRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastScroller = fastScroller;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
