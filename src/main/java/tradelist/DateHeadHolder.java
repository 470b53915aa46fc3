/*
 * Binds a date header row: a date line in the custom font plus a smaller weekday label in the
 * description color.
 */
package tradelist;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextPairBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.FontLoader;
import app.util.SpanUtil;

import com.eldaza.money.R;

import res.ColorRes;

import org.joda.time.LocalDate;

public class DateHeadHolder extends BaseViewHolder<LocalDate> {

    private TextPairBinding binding;

    private int descColor;

    @Override
    public void onBindData(ItemData<LocalDate> data) {

        LocalDate localDate = data.getContent();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // flag1 selects the long form, a year, month and day at size 15; otherwise only month and
        // day are shown at the default size.
        if (data.isFlag1()) {
            sb.append(SpanUtil.sized(15, localDate.toString("yyyy / MM / dd  ")));
            binding.text2.setText(sb);
            // Pattern "E" gives the short weekday name for the default locale.
            binding.text1.setText(SpanUtil.colored(descColor, SpanUtil.sized(12, localDate.toString("E"))));
        } else {
            sb.append(localDate.toString("MM / dd "));
            binding.text1.setText(SpanUtil.colored(descColor, SpanUtil.sized(12, localDate.toString("E"))));
        }
        binding.text2.setText(sb);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade_head_simple;
    }

    @Override
    public void initViews() {
        // binding and descColor are set here and read by onBindData, so binding data must happen
        // only after this runs.
        binding = DataBindingUtil.bind(getItemView());
        Typeface typeface = FontLoader.getTypeface();
        binding.text2.setTypeface(typeface);
        descColor = ColorRes.getColor(context, R.color.colorDesc);
    }
}
