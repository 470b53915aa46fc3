/*
 * Holds references for a media viewer: a SubsamplingScaleImageView and a PhotoView for images, a
 * VideoView, a ProgressBar and a TextView. A subclass such as VideoImageBinding assigns them once
 * through the protected constructor. It has no bind method or other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class MediaViewBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView subsamplingImageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VideoView videoView;

  /**
   * Views are stored by position, so subclasses must pass them in exactly this order.
   */
  protected MediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView subsamplingImageView, PhotoView photoView, ProgressBar progressBar,
      TextView textView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsamplingImageView = subsamplingImageView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.videoView = videoView;
  }
}
