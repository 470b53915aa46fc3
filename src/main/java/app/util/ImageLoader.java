/*
 * Shows an image from a network URL or a local name in an ImageView through Glide, and tells an
 * optional listener which file backs it. Network images are looked up in the app's image cache
 * first. On a miss, FileDownloader fetches the file on an io thread and the view is filled on the
 * main thread afterward. The listener's flag is true when the file was already on disk or local,
 * and false after a download.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.eldaza.money.R;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;
import compat.ResourcesCompat;
import drawable.DrawableOptions;
import fileio.UriUtils;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import schedulers.SchedulerProvider;

public class ImageLoader {

    /**
     * Either view or listener may be null, and the part that needs it is then skipped; the
     * cross-fade factory is shared by all three Glide branches.
     */
    public static void loadImage(Context context, String url, ImageView view, ImageLoadListener listener) {
        TransitionFactory options = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        if (URLUtil.isNetworkUrl(url)) {
            // The cache check goes by the file name UriUtils derives from the URL; if that file
            // exists, no network work is done.
            File file = AppHelper.getCachedImageFile(UriUtils.getFileName(url));
            if (!file.exists()) {
                // Wrapped in an Observable so the blocking download runs on SchedulerProvider.io()
                // instead of the calling thread.
                Observable.create(new Action1<Emitter<Boolean>>() {
                    @Override
                    public void call(Emitter<Boolean> emitter) {
                        // Blocks this io thread until download() returns. It emits true even when
                        // the download failed or was skipped as a duplicate, so the listener may
                        // get a file that doesn't exist; the view then shows the error drawable.
                        // An exception thrown by download() is only logged.
                        FileDownloader.init().download(url);

                        emitter.onNext(true);
                        emitter.onCompleted();
                    }
                }, Emitter.BackpressureMode.DROP)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean value) {
                                // The file is looked up again by name rather than reused, so the
                                // callback sees whatever the download left on disk.
                                File file = AppHelper.getCachedImageFile(UriUtils.getFileName(url));

                                if (listener != null) {
                                    listener.onFileReady(file, false);
                                }

                                if (view != null) {
                                    // Glide shows a translucent primary-colour placeholder while
                                    // loading and falls back to bg_image if the file is missing or
                                    // can't be decoded.
                                    Glide.with(context)
                                            .load(file)
                                            .transition(DrawableOptions.fromRequest(options))
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .error(R.drawable.bg_image)
                                            .placeholder(new ColorDrawable(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimaryLightAlpha, null)))
                                            .into(view);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors reaching this subscriber are only logged, and the
                                // listener is not called.
                                LogUtil.errorWithThrowable("il", "dl e", throwable);
                            }
                        });

                return;
            } else {

                // Cache hit: the listener is told at once and synchronously, with isCache true.
                if (listener != null) {
                    listener.onFileReady(file, true);
                }

                if (view != null) {
                    Glide.with(context)
                            .load(file)
                            .transition(DrawableOptions.fromRequest(options))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.bg_image)
                            .placeholder(new ColorDrawable(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimaryLightAlpha, null)))
                            .into(view);
                }
            }
        } else {
            // A non-network value is turned into an absolute path by AppHelper.getImagePath, and
            // it is reported as cached whether or not the file exists.
            String absPath = AppHelper.getImagePath(url);

            if (listener != null) {
                listener.onFileReady(new File(absPath), true);
            }

            if (view != null) {
                Glide.with(context)
                        .load(absPath)
                        .transition(DrawableOptions.fromRequest(options))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.bg_image)
                        .placeholder(new ColorDrawable(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimaryLightAlpha, null)))
                        .into(view);
            }
        }
    }

    /**
     * Called at most once per loadImage, with a file that may not exist and whether it was
     * obtained without downloading.
     */
    public interface ImageLoadListener {
        void onFileReady(File file, boolean isCache);
    }
}
