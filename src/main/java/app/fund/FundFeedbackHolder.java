/*
 * Shows a fixed feedback row in a list: binding ignores the item's data and always shows the same
 * text, and tapping the row opens the feedback screen with a prefilled prompt.
 */
package app.fund;

import android.view.View;

import app.databinding.AbstractFeedbackFundItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import com.eldaza.money.R;
import com.eldaza.money.login.FeedbackActivity;

public class FundFeedbackHolder extends BaseViewHolder<String> {

  /**
   * Set in initViews and read in onBindData, so initViews must run before any bind.
   */
  private AbstractFeedbackFundItemBinding binding;

  @Override
  public int getLayoutRes() {
    return R.layout.vh_feedback_fund;
  }

  @Override
  public void initViews() {
    binding = AbstractFeedbackFundItemBinding.bind(getItemView());
    getItemView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FeedbackActivity.startWithContent(context, "希望后续的版本可以添加的银行卡类型: ");
      }
    });
  }

  @Override
  public void onBindData(ItemData<String> itemData) {
    binding.fundText.setText("向我们推荐新增银行卡类型");
  }
}
