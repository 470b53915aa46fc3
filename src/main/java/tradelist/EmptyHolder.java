package tradelist;

import app.databinding.EmptyItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

import com.eldaza.money.R;

import org.joda.time.LocalDate;

/**
 * Row shown when the period has no trades. The month of the content date heads it.
 */
public class EmptyHolder extends BaseViewHolder<LocalDate> {

    private EmptyItemBinding binding;

    @Override
    public void onBindData(ItemData<LocalDate> data) {
        binding.textFirst.setText(data.getContent().toString("yyyy / MM"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_empty;
    }

    @Override
    public void initViews() {
        binding = EmptyItemBinding.bindWithComponent(getItemView());
    }
}
