/*
 * Provides a pattern-lock widget that either records a new pattern or checks a drawn one against
 * the saved value. In choose mode, the first draw of at least four dots is held in memory and a
 * second matching draw is saved under pattern_lock_value. In confirm mode, each draw is compared
 * with that saved string. Both modes report success through SuccessCallback. setMode must be
 * called to set the prompt text, since the listener reads mode each time a draw completes.
 */
package com.eldaza.money.lock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.BasePatternLockBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.pay.PayStatePrefs;

import java.util.List;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import com.andrognito.patternlockview.utils.PatternLockUtils;

import text.StringUtils;

public class AppPatternView extends FrameLayout {

    private BasePatternLockBinding binding;

    /**
     * Holds the first draw during pattern setup. A mismatch on the second draw leaves it set, so
     * later draws are compared against the same first pattern.
     */
    private String pattern;

    private SharedPreferences preferences;

    private SuccessCallback callback;

    public static final int MODE_CHOOSE_PATTERN = 0;

    public static final int MODE_CONFIRM_PATTERN = 1;

    private int mode = MODE_CHOOSE_PATTERN;

    /**
     * Only onComplete does any work; the progress, start and clear events are ignored.
     */
    private PatternLockViewListener listener = new PatternLockViewListener() {

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {

        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // The parameter named pattern shadows the field, so the field is reached as
            // AppPatternView.this.pattern. The saved value uses the string form produced by
            // PatternLockUtils.patternToString.
            String patternStr = PatternLockUtils.patternToString(binding.patternLockView, pattern);
            Log.d("AppPatternVIew", "Pattern complete, mode: " + mode);
            switch (mode) {
                case MODE_CHOOSE_PATTERN:
                    // An empty held pattern means this is the first draw of the setup.
                    if (StringUtils.isEmpty(AppPatternView.this.pattern)) {
                        if (pattern.size() < 4) {
                            // View mode 2 shows the drawn dots in their error state while the
                            // message and shake explain the rejection.
                            binding.patternLockView.setViewMode(2);
                            binding.tvMsg.setText("请至少绘制4个点");
                            shakeView();
                            // clearPattern() runs 500 ms later, after the error view mode and message have
                            // been shown.
                            binding.tvMsg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.patternLockView.clearPattern();
                                }
                            }, 500);
                            return;
                        }
                        // The first draw is held only in memory; nothing is written until the
                        // second draw matches it.
                        AppPatternView.this.pattern = patternStr;
                        binding.tvMsg.setText("请再次绘制以确认");
                        fadeIn();
                        // Clears the dots after 500 ms so the confirming draw starts on an empty
                        // grid.
                        binding.tvMsg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 500);
                        return;
                    }
                    if (StringUtils.isEqual(AppPatternView.this.pattern, patternStr)) {
                        // apply() writes the preference asynchronously, so the new pattern is
                        // readable from this SharedPreferences at once, even before it reaches
                        // disk.
                        preferences.edit().putString("pattern_lock_value", patternStr).apply();
                        binding.patternLockView.setViewMode(0);
                        binding.tvMsg.setText("手势设置成功");
                        // The success message is shown even when no callback is set.
                        if (callback == null) return;
                        callback.onSuccess();
                    } else {
                        binding.patternLockView.setViewMode(2);
                        binding.tvMsg.setText("两次图案不一致，请重试");
                        shakeView();
                        binding.tvMsg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 500);
                    }
                    break;
                case MODE_CONFIRM_PATTERN:
                    // Confirm pattern
                    if (StringUtils.isEqual(patternStr, preferences.getString("pattern_lock_value", ""))) {
                        Log.d("AppPatternVIew", "success");
                        binding.patternLockView.setViewMode(0);
                        binding.tvMsg.setText("手势解锁成功");
                        if (callback == null) return;
                        callback.onSuccess();
                    } else {
                        binding.patternLockView.setViewMode(2);
                        binding.tvMsg.setText("手势解锁失败，请重试");
                        shakeView();
                        binding.tvMsg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 500);
                    }
                    break;

            }
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onCleared() {

        }
    };

    public AppPatternView(Context context) {
        super(context);
        initView();
    }

    public AppPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates the layout straight into this FrameLayout (attachToRoot is true), so the
        // binding's views become children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pattern, this, true);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        binding.patternLockView.addPatternLockListener(listener);
    }

    private void shakeView() {
        // Moves the message sideways by 25, 15 and then 6 pixels in each direction before it
        // settles at 0, over one second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.tvMsg, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    private void fadeIn() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.tvMsg, "alpha", 0, 1);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("AppPatternVIew", "onDetachedFromWindow: ");
    }

    public void setCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    /**
     * Besides storing the mode, this sets the opening prompt. Call it after construction, because
     * otherwise the view stays in choose mode with no prompt text.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_CHOOSE_PATTERN:
                binding.tvMsg.setText("请绘制图案");
                break;
            case MODE_CONFIRM_PATTERN:
                // The prompt mentions fingerprint unlock only when fingerprint hardware is
                // available and the paid state is set.
                if (App.fingerprintAvailable && PayStatePrefs.isMoneyPayed()) {
                    binding.tvMsg.setText("绘制图案或指纹解锁");
                } else {
                    binding.tvMsg.setText("绘制图案以解锁");
                }
                break;
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
