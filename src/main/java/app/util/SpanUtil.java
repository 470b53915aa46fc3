/*
 * Builds styled CharSequences: each public method joins its pieces, skipping nulls, and covers the
 * whole result with one span. buildSpannable marks the span at offset 0 before appending, then
 * stretches it over the full text, or removes it when the text is empty.
 */
package app.util;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

public class SpanUtil {

    public static CharSequence bold(CharSequence... charSequence) {
        return buildSpannable(charSequence, new StyleSpan(Typeface.BOLD));
    }

    public static CharSequence colored(int color, CharSequence... charSequence) {
        return buildSpannable(charSequence, new ForegroundColorSpan(color));
    }

    /**
     * TypefaceSpan(Typeface) exists only from API 28, so earlier versions get the joined text with
     * no span.
     */
    public static CharSequence typefaced(Typeface typeface, CharSequence... charSequence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return buildSpannable(charSequence, new TypefaceSpan(typeface));
        } else {
            return buildSpannable(charSequence);
        }
    }

    public static CharSequence clickable(final View.OnClickListener listener, CharSequence... charSequence) {
        return buildSpannable(charSequence, new ClickListenerSpan(listener));
    }

    /**
     * The true flag makes size a dp value, scaled by screen density.
     */
    public static CharSequence sized(int size, CharSequence... charSequence) {
        return buildSpannable(charSequence, new AbsoluteSizeSpan(size, true));
    }

    private static CharSequence buildSpannable(CharSequence[] charSequences, Object... spans) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        applyStartSpans(stringBuilder, spans);

        for (CharSequence charSequence : charSequences) {
            if (charSequence != null) {
                stringBuilder.append(charSequence);
            }
        }

        applySpans(stringBuilder, spans);

        return stringBuilder;
    }

    /**
     * Each span is set exclusive-exclusive over the full range, so text inserted later at either
     * edge is not styled; empty text keeps no span.
     */
    private static void applySpans(Spannable spannable, Object[] spans) {
        int length = spannable.length();
        for (Object span : spans) {
            if (length > 0) {
                spannable.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.removeSpan(span);
            }
        }
    }

    private static void applyStartSpans(Spannable spannable, Object[] spans) {
        for (Object span : spans) {
            // A zero-length MARK_MARK span stays at offset 0 while the text is appended after it.
            spannable.setSpan(span, 0, 0, Spannable.SPAN_MARK_MARK);
        }
    }

    /**
     * Forwards clicks to the listener, ignoring them when it is null.
     */
    private static class ClickListenerSpan extends ClickableSpan {

        private View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
        }

        /**
         * Left empty so the text keeps its own colour and gets no underline, unlike
         * ClickableSpan's default link styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

}
