/*
 * Shows one media item whose URL comes from the fragment arguments. newInstance stores the URL,
 * and onCreateView reads it, shows either the photo view or the video view and asks ImageLoader
 * for the file. The callback hides the progress bar and, for a video, plays the file.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import java.io.File;

import app.databinding.MediaViewBinding;
import app.util.AppHelper;
import app.util.ImageLoader;
import base.BaseFragment;

/**
 * One page of ImageActivity's pager: the image (or video) under URL, a local image tag or a network
 * URL, loaded through ImageLoader.
 */
public class ImageFragment extends BaseFragment {

    private MediaViewBinding binding;

    /**
     * This is the only place the URL enters the arguments, which onCreateView reads without a null
     * check.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
        String url = getArguments().getString("URL");
        boolean isVideo = AppHelper.isVideoFile(url);
        // The subsampling and text views are hidden for every item.
        binding.subsamplingImageView.setVisibility(View.GONE);
        binding.textView.setVisibility(View.GONE);
        binding.photoView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.videoView.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        // Videos pass no target view, so ImageLoader only supplies the file, which the callback
        // plays.
        ImageLoader.loadImage(getContext(), url, isVideo ? null : binding.photoView,
                new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onFileReady(File file, boolean isCache) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (isVideo) {
                            binding.videoView.setVideoPath(file.getPath());
                            binding.videoView.start();
                        }
                    }
                });
        return binding.getRoot();
    }
}
