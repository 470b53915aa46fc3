/*
 * Implements an on-screen calculator keypad that edits an external amount field bound through
 * bindInput, with one pending addition or subtraction at a time. Digit and dot keys append to the
 * field. Pressing +, - or OK while the text holds "a+b" or "a-b" evaluates it with BigDecimal,
 * writes the absolute result back, shows the sign in a separate view and records the running
 * expression in a hint view. A text watcher normalises leading zeros and empty text, and an input
 * filter limits what the field can hold. Preferences choose reversed digit rows, a visible minus
 * key and a click sound.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.pay.PayStatePrefs;

import app.databinding.BookDetailBinding;
import app.util.AppHelper;
import app.util.DisplayUtil;
import app.util.FontLoader;
import app.util.ViewUtils;
import text.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MoneyKeyBoard extends FrameLayout implements View.OnClickListener {

    private BookDetailBinding binding;
    /**
     * Bound by bindInput together with hintView and negativeView; the key handlers use them
     * without null checks, so bindInput must run before the first click.
     */
    private EditText targetEdit;

    /**
     * Running expression history shown in the hint view. The first entry is the whole first
     * expression, later entries are only the right-hand operands, and there is one operator per
     * later entry.
     */
    private List<String> expressionNumbers = new ArrayList<>();
    private List<String> expressionOperators = new ArrayList<>();
    private TextView hintView;
    private Runnable hintRunnable;
    private KeyBoardCallback callback;
    private SharedPreferences prefs;
    /**
     * Formatted text of the latest evaluation; while the field equals it, the history hint stays
     * visible.
     */
    private String lastResult = "";
    private SoundPool soundPool;
    private int soundId;
    private boolean soundEnabled;
    /**
     * Set from the key_reverse preference; when true, the top and bottom digit rows swap both
     * labels and entered values.
     */
    private boolean reverseKeys;

    /**
     * Receives the key presses that the keypad does not handle itself.
     */
    public interface KeyBoardCallback {

        void onResultOk(View v);

        void onKeyBoardToggle(View v);

        void onCheck(View v);

        void onExtra(View v);
    }

    public MoneyKeyBoard(Context context) {
        super(context);
        initViews();
    }

    public MoneyKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Keeps the bound field to one amount, optionally followed by a single + or - and a second
     * amount; this is why pressing an operator on a+b evaluates it first.
     */
    protected class AmountInputFilter implements InputFilter {

        // Amount with up to 9 integer digits and 2 decimals, optionally followed by "+" or "-" and a second amount
        Pattern amountPattern = Pattern.compile("([0-9]{0,9})(\\.[0-9]{0,2})?((\\+|\\-)([0-9]{0,9})(\\.[0-9]{0,2})?)?");

        public AmountInputFilter(int digits, int precision) {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Builds the would-be text; 12+3 followed by - gives 12+3-, which fails the pattern
            // and is dropped.
            CharSequence result = dest != null ? new StringBuilder(dest.toString())
                    .replace(dstart, dend, source.toString())
                    : "";
            if (!amountPattern.matcher(result).matches()) {
                return "";
            } else {
                return null;
            }
        }
    }

    /**
     * Default OK-key label, restored on every text change unless the text holds an operator;
     * setSaveString replaces it.
     */
    private String saveText = "保存";

    /**
     * Starts the summary view fully transparent and 10dp lower, then eases it up into place over
     * one second.
     */
    private void fadeInHint() {
        binding.summaryView.setAlpha(0);
        binding.summaryView.setTranslationY(DisplayUtil.dpToPxFloat(getContext(), 10));
        binding.summaryView.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(1000).start();
    }

    // Evaluates a pending "a+b" / "a-b" expression, strips a trailing operator, or reports the final result
    private void handleExpression(View v, String text) {
        // String.split drops trailing empty strings, so 12+ yields one part and is treated as a
        // dangling operator, while 12+3 yields two.
        String[] split = text.split("\\+|\\-");
        if (split.length >= 2) {
            // A hidden hint means the field was edited away from the last result, so the history
            // starts over.
            if (hintView.getVisibility() == INVISIBLE) {
                expressionNumbers.clear();
                expressionOperators.clear();
            }
            // For 12+3, followed by +5 typed onto its result, the lists become [12+3, 5] and [+],
            // which getHint joins as 12+3+5.
            if (expressionNumbers.isEmpty()) {
                expressionNumbers.add(text);
            } else {
                expressionNumbers.add(split[1]);
                expressionOperators.add(text.contains("+") ? "+" : "-");
            }
            hintView.setVisibility(VISIBLE);
            boolean plus = text.contains("-") == false;
            hintView.setText(getHint());
            // The field only shows magnitudes, so a negative previous result is restored by
            // prefixing - to the left operand: after 5-8 leaves magnitude 3 flagged negative, 3+1
            // computes -3 + 1 = -2.
            BigDecimal must = AppHelper.parseBigDecimal((isNegative ? "-" : "") + split[0]);
            BigDecimal minor = AppHelper.parseBigDecimal(split[1]);
            BigDecimal result;
            if (plus) {
                result = must.add(minor);
            } else {
                result = must.subtract(minor);
            }
            // The sign goes to negativeView and only the absolute value is written back, which
            // keeps the field within the unsigned pattern.
            isNegative = result.compareTo(BigDecimal.ZERO) < 0;
            if (isNegative) {
                negativeView.setVisibility(VISIBLE);
            } else {
                negativeView.setVisibility(GONE);
            }
            String resultTxt = AppHelper.formatAmount(Math.abs(result.doubleValue()));
            // Remembered so that insertText and the delete key can tell whether the field still
            // shows this result.
            lastResult = resultTxt;
            targetEdit.setText(resultTxt);
        } else {
            // A lone trailing operator is dropped rather than evaluated, so OK on 12+ leaves 12.
            if (StringUtils.endsWith(text, "+")) {
                targetEdit.setText(StringUtils.removeSuffix(text, "+"));
            } else if (StringUtils.endsWith(text, "-")) {
                targetEdit.setText(StringUtils.removeSuffix(text, "-"));
            } else {
                Log.d("MoneyKeyBoard", "result ok: " + text);
                // Only text with no operator at all reaches the OK callback.
                if (callback != null) {
                    callback.onResultOk(v);
                }
            }
        }
    }

    /**
     * Appends each operator after the number at the same index; the last number has no operator
     * after it.
     */
    private String getHint() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < expressionNumbers.size(); i++) {
            String number = expressionNumbers.get(i);
            if (i < expressionOperators.size()) {
                String operator = expressionOperators.get(i);
                builder.append(number).append(operator);
            } else {
                builder.append(number);
            }
        }
        return builder.toString();
    }

    private void initViews() {
        prefs = App.getInstance().getPreferences();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_keyboard_money, this, true);
        binding.key0.setOnClickListener(this);
        binding.key1.setOnClickListener(this);
        binding.key2.setOnClickListener(this);
        binding.key3.setOnClickListener(this);
        binding.key4.setOnClickListener(this);
        binding.key5.setOnClickListener(this);
        binding.key6.setOnClickListener(this);
        binding.key7.setOnClickListener(this);
        binding.key8.setOnClickListener(this);
        binding.key9.setOnClickListener(this);

        binding.keyExtra.setOnClickListener(this);
        binding.keyAdd.setOnClickListener(this);
        binding.keyMinus.setOnClickListener(this);
        binding.keyDelete.setOnClickListener(this);

        binding.keyDot.setOnClickListener(this);
        binding.keyOK.setOnClickListener(this);

        binding.btnKeyBoard.setOnClickListener(this);
        binding.btnVoice.setOnClickListener(this);
        binding.btnCheck.setOnClickListener(this);

        // Long-pressing delete clears the field, and the text watcher then resets it to 0.
        binding.keyDelete.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isEnabled()) {
                    return true;
                }
                playKeySound();
                targetEdit.getText().clear();
                return true;
            }
        });

        Typeface typeface = FontLoader.getTypeface();
        binding.key0.setTypeface(typeface);
        binding.key1.setTypeface(typeface);
        binding.key2.setTypeface(typeface);
        binding.key3.setTypeface(typeface);
        binding.key4.setTypeface(typeface);
        binding.key5.setTypeface(typeface);
        binding.key6.setTypeface(typeface);
        binding.key7.setTypeface(typeface);
        binding.key8.setTypeface(typeface);
        binding.key9.setTypeface(typeface);
        binding.key0.setTypeface(typeface);

        reverseKeys = prefs.getBoolean("key_reverse", false);
        // Only the labels change here; onClick maps the same key ids to the swapped digits, so the
        // entered digit matches the label.
        if (reverseKeys) {
            binding.key1.setText("7");
            binding.key2.setText("8");
            binding.key3.setText("9");

            binding.key7.setText("1");
            binding.key8.setText("2");
            binding.key9.setText("3");
        }

        // voice input

        binding.summaryView.setTypeface(typeface);

        scheduleHint();

        initSound();

        ViewUtils.setFooterVisible(binding.footerView, PayStatePrefs.isMoneyPayed());

        // The minus key is shown only when the key_minus preference is set, and the OK key's
        // layout weight then becomes 1.
        if (prefs.getBoolean("key_minus", false)) {
            binding.keyMinus.setVisibility(VISIBLE);
            ((LinearLayout.LayoutParams) binding.keyOK.getLayoutParams()).weight = 1;
        }

        if (AppHelper.isLargeMode()) {
            binding.fundText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.remarkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.key0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.key9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.keyDot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    /**
     * Builds a fresh pool on each call. A click sound is loaded only when the key_sound value
     * passes AppHelper.isCustomValue; otherwise soundEnabled stays false and key presses are
     * silent.
     */
    private void initSound() {
        soundPool = new SoundPool.Builder().build();
        String sound = prefs.getString("key_sound", "s");
        soundEnabled = AppHelper.isCustomValue(sound);
        if (soundEnabled) {
            int res = AppHelper.getButtonRawRes(sound);
            soundId = soundPool.load(getContext(), res, 1);
        }
    }

    /**
     * Inserts at the given offset. Then, if the field holds no complete a+b expression, it shows
     * the history hint only while the text still equals the last result, so typing a digit after a
     * result hides the hint.
     */
    private void insertText(int where, String text) {
        targetEdit.getText().insert(where, text);
        String all = targetEdit.getText().toString();
        String[] split = all.split("\\+|\\-");
        if (split.length < 2) {
            if (lastResult.equals(all)) {
                hintView.setText(getHint());
                hintView.setVisibility(VISIBLE);
            } else {
                hintView.setVisibility(INVISIBLE);
            }
        }
    }

    private void playKeySound() {
        if (soundEnabled) {
            // Plays at half volume on both channels, with priority 0, no loop and normal rate.
            soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the pool that onDetachedFromWindow released when the view is attached again.
        if (soundPool == null) {
            initSound();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (soundPool != null) {
            // Clearing the flag first keeps playKeySound from touching the released, nulled pool.
            soundEnabled = false;
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Fades the summary in now. After 3000 ms it sets a placeholder hint and fades in again, but
     * only if the summary is still empty; cancelHintTimer removes the pending run.
     */
    private void scheduleHint() {
        fadeInHint();
        hintRunnable = new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(binding.summaryView.getText().toString())) {
                    binding.summaryView.setHint("例：今天吃饭花了10块");
                    fadeInHint();
                }
            }
        };
        postDelayed(hintRunnable, 3000);
    }

    /**
     * Sign of the last evaluated result, carried into the next evaluation because the field holds
     * only the magnitude.
     */
    private boolean isNegative = false;

    @Override
    public void onClick(View v) {
        // A disabled keypad ignores clicks without playing a sound.
        if (!isEnabled()) {
            return;
        }
        String txt = targetEdit.getText().toString();
        // Digit and dot keys insert at this end offset.
        int index = targetEdit.getText().length();
        // Split before any edit; the operator keys use it to decide whether a pending a+b must be
        // evaluated first.
        String[] split = txt.split("\\+|\\-");

        playKeySound();

        switch (v.getId()) {
            case R.id.key0:
                insertText(index, "0");
                break;
            case R.id.key1:
                if (reverseKeys) {
                    insertText(index, "7");
                } else {
                    insertText(index, "1");
                }
                break;
            case R.id.key2:
                if (reverseKeys) {
                    insertText(index, "8");
                } else {
                    insertText(index, "2");
                }
                break;
            case R.id.key3:
                if (reverseKeys) {
                    insertText(index, "9");
                } else {
                    insertText(index, "3");
                }
                break;
            case R.id.key4:
                insertText(index, "4");
                break;
            case R.id.key5:
                insertText(index, "5");
                break;
            case R.id.key6:
                insertText(index, "6");
                break;
            case R.id.key7:
                if (reverseKeys) {
                    insertText(index, "1");
                } else {
                    insertText(index, "7");
                }
                break;
            case R.id.key8:
                if (reverseKeys) {
                    insertText(index, "2");
                } else {
                    insertText(index, "8");
                }
                break;
            case R.id.key9:
                if (reverseKeys) {
                    insertText(index, "3");
                } else {
                    insertText(index, "9");
                }
                break;
            case R.id.btnKeyBoard:
                if (callback != null) {
                    callback.onKeyBoardToggle(v);
                }
                // Switching to the keyboard hides the voice panel and stores the choice in the
                // isVoiceBoard preference.
                hidePanel();
                prefs.edit().putBoolean("isVoiceBoard", false).apply();
                break;
            case R.id.keyMinus:
                // Evaluates 12+3 first because the filter allows only one operator; the field then
                // holds the result, and - is appended to that.
                if (split.length >= 2) {
                    handleExpression(v, txt);
                }
                // Re-read because the evaluation may have replaced the text.
                index = targetEdit.getText().length();
                // A trailing + is swapped for -, so 12+ becomes 12- instead of being rejected as
                // 12+-.
                if (StringUtils.endsWith(txt, "+")) {
                    targetEdit.getText().replace(index - 1, index, "-");
                } else {
                    targetEdit.getText().insert(index, "-");
                }
                break;
            case R.id.keyAdd:
                if (split.length >= 2) {
                    handleExpression(v, txt);
                }
                index = targetEdit.getText().length();
                if (StringUtils.endsWith(txt, "-")) {
                    targetEdit.getText().replace(index - 1, index, "+");
                } else {
                    targetEdit.getText().insert(index, "+");
                }

                break;
            case R.id.btnVoice:
                binding.summaryView.setHint("正在倾听...");
                binding.summaryView.setText("");

                startListening();
                break;
            case R.id.keyOK:
                // OK evaluates a pending expression, trims a dangling operator, or confirms the
                // amount.
                handleExpression(v, txt);
                break;
            case R.id.keyExtra:
                if (callback != null) {
                    callback.onExtra(v);
                }
                break;
            case R.id.keyDot:
                insertText(index, ".");
                break;

            case R.id.btnCheck:
                if (callback != null) {
                    callback.onCheck(v);
                }
                break;

            case R.id.keyDelete:
                // Split on the text before deletion; the hint is refreshed against the last result
                // only when that text had no complete expression.
                String[] split2 = txt.split("\\+|\\-");

                if (index > 0) {
                    targetEdit.getText().delete(index - 1, index);
                }
                if (split2.length < 2) {
                    hintView.setVisibility(lastResult.equals(targetEdit.getText().toString()) ? VISIBLE : INVISIBLE);
                }
                break;
            default:
                break;
        }
    }


    private void startListening() {

    }

    public void setCallback(KeyBoardCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the message when it is non-empty and the icon when it is empty, never both.
     */
    public void setExtraMsg(String msg) {
        binding.extraText.setText(msg);
        if (StringUtils.isEmpty(msg)) {
            binding.extraText.setVisibility(GONE);
            binding.extraIcon.setVisibility(VISIBLE);
        } else {
            binding.extraText.setVisibility(VISIBLE);
            binding.extraIcon.setVisibility(GONE);
        }
    }

    public void setOkColor(int color) {
        binding.keyOK.setBackgroundColor(color);
    }


    public void setSaveString(String s) {
        saveText = s;
        binding.keyOK.setText(saveText);
    }

    public void hidePanel() {
        binding.voicePanel.setVisibility(GONE);
    }

    public TextView getFundTextView() {
        return binding.fundText;
    }

    public TextView getRemarkTextView() {
        return binding.remarkText;
    }

    public void cancelHintTimer() {
        // Removes the pending placeholder-hint runnable posted by scheduleHint.
        removeCallbacks(hintRunnable);
    }

    private TextView negativeView;

    /**
     * Wires the keypad to an external field; the watcher and filter installed here apply to that
     * field whenever its text changes.
     */
    public void bindInput(EditText inputText, TextView hintTextView, TextView negativeTextView) {
        targetEdit = inputText;
        hintView = hintTextView;
        negativeView = negativeTextView;
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The label is reset first and switched to = below only while an operator is
                // present.
                binding.keyOK.setText(saveText);
                if (!TextUtils.isEmpty(text)) {
                    // Strips a leading zero, so 05 becomes 5 while 0. is kept; each setText
                    // re-enters this watcher, so pressing + on 0 goes from 0+ to + to 0.
                    if (text.length() == 2 && text.startsWith("0") && !text.equals("0.")) {
                        inputText.setText(text.substring(1, text.length()));
                    } else if (text.length() == 1 && (text.equals("+") || text.equals("-"))) {
                        inputText.setText("0");
                    } else if (text.contains("+") || text.contains("-")) {
                        binding.keyOK.setText("=");
                    }
                } else {
                    // Emptying the field, for example by a long-press delete, resets it to 0.
                    inputText.setText("0");
                }
                inputText.requestLayout();
            }
        });

        // Replaces any filters the field already had with the amount filter.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new AmountInputFilter(9, 2);
        inputText.setFilters(filters);
    }
}
