package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;

import app.databinding.SignItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;

/**
 * One currency sign. The sign in use is checked; tapping a row makes its sign the one in use.
 */
public class SignItemHolder extends BaseViewHolder<String> {

  private SignItemBinding binding;

  @Override
  public void onBindData(ItemData<String> data) {
    binding.textTitle.setText(data.getContent());
    binding.radio.setChecked(data.getContent().equals(AppHelper.getSignValue()));
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_sign;
  }

  @Override
  public void initViews() {
    binding = SignItemBinding.bindWithComponent(getItemView());
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        App.getInstance().getPreferences().edit().putString("sign_value", data.getContent()).apply();
        // Rebinds every row, so the check moves to this one.
        ((RecyclerView) getItemView().getParent()).getAdapter().notifyDataSetChanged();
      }
    };
    getItemView().setOnClickListener(listener);
    binding.radio.setOnClickListener(listener);
  }
}
