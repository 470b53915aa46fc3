/*
 * Base for one list row type: create keeps the parent's context, inflates getLayoutRes into
 * itemView without attaching it, then runs initViews, and bind later stores the item and passes it
 * to onBindData. create must come before bind, since subclasses bind into views that initViews
 * looks up.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> {
  protected Context context;
  protected ItemData<T> data;
  public DataViewHolder holder;
  public View itemView;

  public void bind(ItemData<T> data) {
    this.data = data;
    onBindData(data);
  }

  public View create(ViewGroup parent) {
    context = parent.getContext();
    itemView =
            LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
    initViews();
    return itemView;
  }

  public abstract int getLayoutRes();

  public View getItemView() {
    return itemView;
  }

  public abstract void initViews();

  public abstract void onBindData(ItemData<T> data);

  public void setHolder(DataViewHolder holder) {
    this.holder = holder;
  }


}
