/*
 * List row that opens the feedback screen with a prefilled prompt asking which account types users
 * want added later.
 */
package app.fund;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.login.FeedbackActivity;

import app.databinding.AbstractFeedbackFundItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class FeedbackFundHolder extends BaseViewHolder<String> {

    private AbstractFeedbackFundItemBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_feedback_fund;
    }

    @Override
    public void initViews() {
        // The binding is created but no view in it is filled, because onBindData is empty.
        binding = AbstractFeedbackFundItemBinding.bind(getItemView());
        // The whole row is the click target, whatever item is bound.
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.startWithContent(context, "希望后续的版本可以添加的账户类型: ");
            }
        });
    }


}
