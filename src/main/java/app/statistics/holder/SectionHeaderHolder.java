package app.statistics.holder;

import com.eldaza.money.R;

import app.databinding.DayInOutHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

/**
 * Heading of the in/out table. Shows the row's content string as its title.
 */
public class SectionHeaderHolder extends BaseViewHolder<String> {

  private DayInOutHeadBinding binding;

  @Override
  public void onBindData(ItemData<String> data) {
    binding.dateText.setText(data.getContent());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_day_in_out_head;
  }

  @Override
  public void initViews() {
    binding = DayInOutHeadBinding.bind(getItemView());
  }
}
