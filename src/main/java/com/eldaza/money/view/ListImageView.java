/*
 * A list thumbnail with a check mark. setData loads the image from a path and shows the mark only
 * for non-video files, and setSize makes the image square.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.util.AppHelper;
import app.util.DisplayUtil;
import app.util.ImageLoader;
import app.util.ViewUtils;

import com.eldaza.money.R;

import app.databinding.SquareImageBinding;

public class ListImageView extends FrameLayout {

  private SquareImageBinding binding;

  public ListImageView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_diary_list_image, this, true);
    // Rounds the image corners by 4dp.
    int cornerRadius = DisplayUtil.dpToPx(getContext(), 4.0F);
    ViewUtils.setCornerRadius(binding.ivImage, cornerRadius);
  }

  public void setData(String path) {
    // The check mark shows only when AppHelper.isVideoFile says the path is not a video.
    boolean isVideo = AppHelper.isVideoFile(path);
    ViewUtils.setVisible(binding.ivCheck, !isVideo);
    ImageLoader.loadImage(getContext(), path, binding.ivImage, null);
  }

  /**
   * Sets width and height to the same value by changing the params in place. The new size applies
   * on the next layout pass.
   */
  public void setSize(int width) {
    binding.ivImage.getLayoutParams().width = width;
    binding.ivImage.getLayoutParams().height = width;
  }

}
