/*
 * Inflates a layout with an animation view and a text view and starts a star animation at half
 * speed as soon as the view is built. Callers set the message text or reach the binding directly.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.eldaza.money.R;

import app.databinding.LottieButtonBinding;

public class StarsView extends LinearLayout {

    private LottieButtonBinding binding;

    public StarsView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_stars, this, true);
        LottieAnimationView animationView = binding.animationView;
        // The animation is loaded from an asset by name and starts playing in the constructor, so
        // it runs without any call from outside.
        animationView.setAnimation("stars-2.json");
        animationView.setSpeed(0.5f);
        animationView.playAnimation();

    }

    public LottieButtonBinding getView() {
        return binding;
    }

    public void setMsg(String msg) {
        binding.textView.setText(msg);
    }
}
