/*
 * Wraps a BaseViewHolder for RecyclerView and links the two both ways through setHolder. The super
 * call reads the row's itemView, so create must already have run, and bind just forwards the item
 * to the wrapped row.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recyclerview holder
 */
public class DataViewHolder<T> extends RecyclerView.ViewHolder {
  private BaseViewHolder holder;

  @SuppressWarnings("unchecked")
  public DataViewHolder(BaseViewHolder holder) {
    super(holder.getItemView());
    this.holder = holder;
    holder.setHolder(this);
  }

  @SuppressWarnings("unchecked")
  public void bind(ItemData<T> data) {
    holder.bind(data);
  }

  public BaseViewHolder getHolder() {
    return this.holder;
  }
}
