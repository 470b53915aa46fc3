/*
 * Binds one cell of a list of string paths. A checked item is the add cell and shows an add icon
 * with no overlay. Any other item loads its path through ImageLoader and shows the overlay image
 * only for non-video paths. Taps go to the ImageClickListener stored on the item under the
 * "callback" attribute.
 */
package com.eldaza.money.record;

import android.view.View;

import com.eldaza.money.R;

import app.databinding.AbstractImageItemBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.util.AppHelper;
import app.util.DisplayUtil;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class ImageItemHolder extends BaseViewHolder<String> {

  private AbstractImageItemBinding binding;

  @Override
  public void onBindData(ItemData<String> data) {
    if (data.isCheck()) {
      binding.imageView.setImageResource(R.drawable.ic_add_24px);
      binding.overlayImage.setVisibility(View.GONE);
    } else {
      String path = data.getContent();
      // The overlay shows when AppHelper says the path is not a video file.
      ViewUtils.setVisible(binding.overlayImage, !AppHelper.isVideoFile(path));
      ImageLoader.loadImage(context, path, binding.imageView, null);
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_image;
  }

  @Override
  public void initViews() {
    binding = AbstractImageItemBinding.bind(getItemView());
    // The 6 dp corner radius is converted to pixels for the current screen density.
    ViewUtils.setClipRadius(binding.imageView, DisplayUtil.dpToPx(context, 6.0F));

    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The item and its callback are read when the tap happens, not when the listener is set
        // up. Each item must carry this attribute, or the next call has no listener.
        ImageClickListener listener = data.getAttribute("callback", ImageClickListener.class);
        // A null path tells the listener the add cell was tapped.
        listener.onImageClick(data.isCheck() ? null : data.getContent());
      }
    });
  }

  public interface ImageClickListener {
    void onImageClick(String imagePath);
  }

}
