/*
 * Shows the title above the trade ranking. It writes the item's String content into the layout's
 * title view, which initViews binds once.
 */
package app.statistics.holder;

import com.eldaza.money.R;

import app.databinding.RankHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class RankHeaderViewHolder extends BaseViewHolder<String> {
  RankHeadBinding binding;

  @Override
  public void onBindData(ItemData<String> item) {
    binding.tvTitle.setText(item.getContent());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_rank_head;
  }

  @Override
  public void initViews() {
    binding = RankHeadBinding.bind(getItemView());
  }
}
