/*
 * Shows the button at the end of a trade ranking. Binding installs the View.OnClickListener from
 * the item's listener attribute, which opens the full ranking.
 */
package app.statistics.holder;

import android.view.View;

import com.eldaza.money.R;

import app.databinding.RankMoreBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class RankMoreViewHolder extends BaseViewHolder<String> {
  RankMoreBinding binding;

  @Override
  public void onBindData(ItemData<String> item) {
    binding.btnMore.setOnClickListener(item.getAttribute("listener", View.OnClickListener.class));
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_rank_more;
  }

  @Override
  public void initViews() {
    binding = RankMoreBinding.bind(getItemView());
  }
}
