/*
 * Binds one font choice in a list row. The row shows a fixed sample amount drawn in that font,
 * with two markers driven by the item's flags, and a tap hands the font back through a listener
 * stored on the item.
 */
package com.eldaza.money.setting;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.R;

import app.databinding.FontBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.util.AppHelper;
import app.util.FontLoader;
import app.util.ViewUtils;

public class FontItemHolder extends BaseViewHolder<Integer> {

  private FontBinding binding;

  @Override
  public void onBindData(ItemData<Integer> data) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    AppHelper.appendSign(builder, 16);
    builder.append("12345678.90");
    binding.tvAmount.setText(builder);
    // The item content is the font resource id, the same value the click passes to the listener.
    binding.tvAmount.setTypeface(FontLoader.loadTypeface(data.getContent(), false));
    ViewUtils.setVisible(binding.tvPay, data.isFlag1());
    ViewUtils.setVisible(binding.vSelect, !data.isFlag2());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_font;
  }

  @Override
  public void initViews() {
    binding = FontBinding.bind(getItemView());
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // data is read when the click happens, so the row reports the item bound last, and flag1
        // is passed as the paid flag.
        FontSelectListener listener = data.getAttribute("callback", FontSelectListener.class);
        listener.onFontSelect(data.getContent(), data.isFlag1());
      }
    });
  }

  interface FontSelectListener {

    void onFontSelect(int fontResId, boolean paid);
  }
}
