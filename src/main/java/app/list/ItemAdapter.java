/*
 * Feeds a RecyclerView from a list of ItemData. Each row's view type comes from the registry by
 * the item's view holder class, and rows are built reflectively from the matching class. When
 * showFooter is on and the list is not empty, one extra last position holds the shared
 * LoadMoreHolder, bound to footerState.
 */
package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<DataViewHolder> {
  /**
   * This one footer instance serves every footer binding, and onBindViewHolder recognises the
   * footer by identity against it.
   */
  private LoadMoreHolder loadMoreHolder = new LoadMoreHolder();
  private List<ItemData> items = new ArrayList<>();
  private LoadMoreHolder.FooterState footerState = LoadMoreHolder.FooterState.LOADING;
  private boolean showFooter = true;
  private ViewHolderRegistry typeRegistry;

  public ItemAdapter(ViewHolderRegistry registry) {
    this.typeRegistry = registry;
  }

  public List<ItemData> getItems() {
    return items;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(DataViewHolder holder, int position) {
    holder.bind(holder.getHolder() != loadMoreHolder ? items.get(position) : ItemDataFactory.of(footerState));
  }

  @SuppressWarnings("unchecked")
  @Override
  public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder viewHolder;
    // Type -1 is the footer type from getItemViewType, and registry types start at 0, so the two
    // never collide.
    if (viewType == -1) {
      viewHolder = loadMoreHolder;
    } else {
      Class<?> clazz = typeRegistry.getTypeToClass().get(viewType);
      // The registered class needs a public no-argument constructor, and any reflective failure is
      // rethrown as a RuntimeException.
      try {
        viewHolder=(BaseViewHolder) clazz.getConstructor().newInstance();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
        throw new RuntimeException("baseVH init fail");
      } catch (InstantiationException e) {
        e.printStackTrace();
        throw new RuntimeException("baseVH init fail");
      } catch (IllegalAccessException e) {
        e.printStackTrace();
        throw new RuntimeException("baseVH init fail");
      } catch (InvocationTargetException e) {
        e.printStackTrace();
        throw new RuntimeException("baseVH init fail");
      }
    }
    // Inflation must come before wrapping, because DataViewHolder hands the inflated view to
    // RecyclerView.
    viewHolder.create(parent);
    return new DataViewHolder(viewHolder);
  }

  public void setItems(List<ItemData> itemDatas) {
    items = itemDatas;
  }

  public void setShowFooter(boolean show) {
    showFooter = show;
  }

  @Override
  public int getItemCount() {
    if (showFooter) {
      // An empty list shows no footer. For example, 0 items give a count of 0, while 3 items give
      // 4, with the footer at position 3.
      return items.size() == 0 ? 0 : items.size() + 1;
    } else {
      return items.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (showFooter) {
      // Every item's view holder class must be registered, or the lookup yields null and unboxing
      // throws.
      return position == items.size() ? -1 : ((Integer) typeRegistry.getClassToType().get(items.get(position).getViewHolderClass())).intValue();
    } else {
      return ((Integer) typeRegistry.getClassToType().get(items.get(position).getViewHolderClass())).intValue();
    }
  }
}
