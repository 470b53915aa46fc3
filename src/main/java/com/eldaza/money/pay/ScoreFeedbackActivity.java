/*
 * Screen where the user claims a discount voucher by submitting an app-store review account and a
 * screenshot. loadScore fetches any existing Point record and uses its status to set the card, the
 * editable fields and whether the send action shows. Picking an image goes through a permission
 * check, the Matisse picker, prepareImage (EXIF rotation and a copy to the cache), a uCrop crop
 * and a final copy to the cache, which leaves imageUri on the file to upload. attemptSubmit then
 * gets credentials from createOrder, uploads the file to Tencent COS on an IO thread, and hands
 * the resulting URL to submitFeedback, which saves the Point. The canSend and submitting flags
 * drive the send menu item.
 */
package com.eldaza.money.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity;
import app.databinding.AbstractSwipeRefreshBinding;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import com.bumptech.glide.Glide;
import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.CR;
import com.eldaza.money.data.remote.Point;
import com.eldaza.money.data.remote.UserService;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.yalantis.ucrop.UCrop;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * 积分反馈
 */
public class ScoreFeedbackActivity extends BaseActivity {

    /**
     * Inflated once in onCreate and used from every callback, including callbacks that arrive
     * after network or file work finishes.
     */
    private AbstractSwipeRefreshBinding binding;
    /**
     * Captured in onCreateOptionsMenu. attemptSubmit, showSendError and submitFeedback look up the
     * send item through it, so they depend on the menu having been created.
     */
    private Menu menu;
    /**
     * Becomes true only when loadScore's onNext reaches its end without an early return: that is,
     * for no record, for status 2, or for an unrecognized status. onCreateOptionsMenu reads it to
     * show the send item.
     */
    private boolean canSend;
    /**
     * Holds the path returned by the picker at first; prepareImage replaces it with the rotated or
     * copied cache file that is then cropped.
     */
    private String imagePath;
    /**
     * Set to the crop destination before cropping, then to the crop output, then to the cached
     * copy made after cropping. attemptSubmit treats null as "no image chosen" and uploads the
     * file at its path.
     */
    private Uri imageUri;
    /**
     * Set while an upload or save is in flight, so that repeated taps on send are ignored and the
     * item stays disabled after the menu is rebuilt.
     */
    private boolean submitting;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScoreFeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Allows a single JPEG, PNG or HEIC image. The result returns with request code 0, which
     * onActivityResult sends to prepareImage.
     */
    public void openImagePicker() {
        Matisse.from(this)
                .choose(
                        EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.HEIC),
                        false
                )
                .showSingleMediaType(true)
                .countable(true)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .countable(false)
                .forResult(0);
    }

    /**
     * Crops at a 3:2 aspect ratio with an output of at most 600 by 400 into imageUri. The result
     * is handled by the branch in onActivityResult for UCrop.REQUEST_CROP or code 1.
     */
    public void cropImage(Uri sourceUri) {
        AppUtils.startCrop(this, sourceUri, imageUri, 3, 2, 600, 400, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and cancelled crops are ignored, so any earlier imageUri stays in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) { //加载圖片
                List<String> mSelected = new ArrayList<>(Matisse.obtainPathResult(intent));
                if (mSelected.size() > 0) {
                    // 处理照片uri
                    //先复制到本地缓存文件夹
                    imageUri = AppUtils.getTempPhotoUri(this);
                    imagePath = mSelected.get(0);
                    prepareImage();
                }
            } else if (requestCode == UCrop.REQUEST_CROP || requestCode == 1) {
                // Only a uCrop result carries its output in the intent; for code 1, imageUri keeps
                // the destination set earlier.
                if (requestCode == UCrop.REQUEST_CROP) {
                    imageUri = UCrop.getOutput(intent);
                }
                // Copies the cropped file to a fresh UUID-named JPEG in external cache. The
                // callback then points imageUri at that copy and previews it in leftIcon, so the
                // copy is the file that gets uploaded.
                String target = getExternalCacheDir()
                        + File.separator
                        + UUID.randomUUID().toString()
                        + ".jpeg";
                AppUtils.copyFileAsync(imageUri.getPath(), target, new Action1<String>() {
                    @Override
                    public void call(String path) {
                        imageUri = Uri.fromFile(new File(path));
                        Glide.with(ScoreFeedbackActivity.this)
                                .load(path)
                                .into(binding.leftIcon);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_score_feed, null, false);
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Tints the back arrow with color51 before installing it as the up indicator;
        // onSupportNavigateUp handles the tap.
        Drawable drawable = AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("限时活动");

        binding.subtitleText.setTypeface(FontLoader.getTypeface());

        // Starts the permission and picker flow. loadScore disables leftIcon whenever a record
        // exists, except when the record has status 2.
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestImagePermission();
            }
        });

        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedbackTip();
            }
        });

        // Opens the purchase screen; loadScore makes this button visible only for a valid voucher
        // with status 1.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayActivity.open(ScoreFeedbackActivity.this);
            }
        });

        // Pull-to-refresh reloads the record, and the spinner is stopped in loadScore's onNext or
        // onError.
        binding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadScore();
                    }
                }
        );

        setupViews();

        loadScore();
        // Posting the call defers it until the layout is attached, so the spinner shows for the
        // initial load started on the line above.
        binding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefresh.setRefreshing(true);
            }
        });
    }

    private void setupViews() {

    }

    private void showFeedbackTip() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("立减劵可用于购买记账助手永久高级版进行抵扣。\n我们将在1~2日内完成审核。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * Chooses the screen state from the fetched record. A null record shows "not obtained" with
     * the fields editable. For any non-null record, the account and image are shown and editing is
     * locked first; only status 2 unlocks editing again. Statuses 1, 0 and 3 return early and
     * leave canSend unchanged.
     */
    private void loadScore() {
        App.getInstance()
                .getRemoteRepository()
                .fetchPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Point>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Point point) {
                        binding.swipeRefresh.setRefreshing(false);
                        binding.editText.setVisibility(View.VISIBLE);
                        binding.leftIcon.setVisibility(View.VISIBLE);
                        // No record yet: the card is dimmed, and the code skips to enabling send
                        // so the user can make a first submission.
                        if (point == null) {
                            binding.titleText.setText("未获得");
                            binding.container.setAlpha(0.3f);
                        } else {
                            Glide.with(ScoreFeedbackActivity.this)
                                    .load(point.getImage())
                                    .into(binding.leftIcon);
                            binding.editText.setText(point.getAccount());
                            binding.editText.setEnabled(false);
                            binding.editText.setFocusable(false);
                            binding.leftIcon.setEnabled(false);
                            if (point.getStatus() == 1) {
                                // An end time of 0 means the check never expires the voucher. For
                                // example, endTime 0 shows plain "obtained", while an endTime
                                // already in the past shows "expired" and dims the card.
                                if (point.getEndTime() > 0 && System.currentTimeMillis() > point.getEndTime()) {
                                    binding.titleText.setText("已过期");
                                    binding.container.setAlpha(0.3f);
                                    binding.container.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(ScoreFeedbackActivity.this, "已过期", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    // A positive end time that has not yet passed is shown
                                    // formatted as yyyy-MM-dd HH:mm in the title.
                                    if (point.getEndTime() != 0) {
                                        binding.titleText.setText(
                                                "已获得，" +
                                                        DateFormatUtils.format(point.getEndTime(), "yyyy-MM-dd HH:mm") + "过期");
                                    } else {
                                        binding.titleText.setText("已获得");
                                    }
                                    binding.container.setAlpha(1f);
                                    binding.button.setVisibility(View.VISIBLE);
                                    binding.container.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PayActivity.open(ScoreFeedbackActivity.this);
                                        }
                                    });
                                }
                                return;
                            } else if (point.getStatus() == 0) {
                                binding.titleText.setText("审核中");
                                binding.container.setAlpha(0.3f);
                                binding.container.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(ScoreFeedbackActivity.this, "审核中", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                return;
                            } else if (point.getStatus() == 2) { //审核失败
                                binding.container.setAlpha(0.3f);
                                binding.titleText.setText("审核未通过，请重新提交: "
                                        + StringUtils.defaultString(point.getRemark())
                                );
                                binding.titleText.setTextColor(Color.parseColor("#B80257"));
                                binding.editText.setText(point.getAccount());
                                binding.editText.setEnabled(true);
                                binding.editText.setFocusable(true);
                                binding.leftIcon.setEnabled(true);
                            } else if (point.getStatus() == 3) {
                                binding.titleText.setText("已使用");
                                binding.container.setAlpha(0.3f);
                                return;
                            } else {
                                binding.titleText.setText("请升级最新版本");
                                binding.container.setAlpha(0.3f);
                                binding.container.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(ScoreFeedbackActivity.this, "请升级最新版本", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        // invalidateOptionsMenu rebuilds the menu, so onCreateOptionsMenu picks up
                        // the new canSend value.
                        canSend = true;
                        invalidateOptionsMenu();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner stops and a message appears; the fields keep
                        // whatever state they had.
                        binding.swipeRefresh.setRefreshing(false);
                        Toast.makeText(ScoreFeedbackActivity.this, AppHelper.getErrorMessageFor(e), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt on each invalidateOptionsMenu. Visibility follows canSend, and enabled follows
        // submitting, so both flags must be updated before the menu is invalidated.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_feedback_score, menu);
        menu.findItem(R.id.action_send).setVisible(canSend);
        menu.findItem(R.id.action_send).setEnabled(!submitting);
        AppUtils.tintMenuIcon(this, menu.findItem(R.id.action_send), R.color.color51);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            attemptSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the trimmed account text and the presence of an image, then locks sending and runs
     * the credential fetch and upload off the main thread. On success it calls submitFeedback; on
     * failure it calls showSendError.
     */
    private void attemptSubmit() {
        if (submitting) {
            return;
        }
        if (StringUtils.isEmpty(binding.editText.getText().toString().trim())) {
            Toast.makeText(this, "请输入您在应用商店中的评论账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageUri == null) {
            Toast.makeText(this, "请选择您在应用商店中的评论截图", Toast.LENGTH_SHORT).show();
            return;
        }
        // The submitting flag is set before any async work starts, so a second tap returns at the
        // guard above even before the menu is rebuilt.
        submitting = true;
        menu.findItem(R.id.action_send).setEnabled(false);
        invalidateOptionsMenu();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The body runs on an IO thread because of subscribeOn below, which is why it can block on
        // the latch and on the synchronous putObject call.
        Observable.create(new Action1<Emitter<String>>() {
                    @Override
                    public void call(Emitter<String> stringEmitter) {
                        try {
                            String feedbackType = AppUtils.getFeedbackType();
                            // The leading slash makes this the object key in the bucket, and the
                            // same string is appended to the base URL when the result is emitted.
                            String imageId = "/" + UUID.randomUUID().toString().toString() + ".jpeg";

                            // Single-element arrays let the anonymous subscriber hand its result
                            // or error back to this blocking thread.
                            final CR[] scheduleRecords = new CR[1];
                            final Throwable[] orderErrors = new Throwable[1];
                            // The latch holds this thread until createOrder delivers either a CR
                            // or an error; both paths count down once.
                            CountDownLatch countDownLatch = new CountDownLatch(1);
                            UserService.CP cp = new UserService.CP();
                            cp.isU = true;
                            cp.b = feedbackType;
                            cp.r = "ap-shanghai";
                            App.getInstance()
                                    .getRemoteRepository()
                                    .createOrder(cp)
                                    .subscribe(new Subscriber<CR>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onNext(CR scheduleRecord) {
                                            scheduleRecords[0] = scheduleRecord;
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            orderErrors[0] = e;
                                            countDownLatch.countDown();
                                        }
                                    });
                            countDownLatch.await();
                            // An error from createOrder is rethrown so that the catch below
                            // reports it through onError, and the upload never starts.
                            if (orderErrors[0] != null) {
                                throw new Exception(orderErrors[0].getMessage(), orderErrors[0]);
                            }

                            //上传到cos
                            CosXmlSimpleService cosXmlService = AppHelper.getCosService(ScoreFeedbackActivity.this);
                            // The bucket name is derived from the feedback type, the object key is
                            // imageId, and the local file is the cached image held in imageUri.
                            PutObjectRequest putObjectRequest =
                                    new PutObjectRequest(feedbackType + "-YOUR_COS_APP_ID",
                                            imageId, imageUri.getPath()
                                    );
                            // The CR returned by createOrder supplies the credentials for this
                            // single upload.
                            putObjectRequest.setCredential(AppUtils.createCosCredentials(scheduleRecords[0]));
                            CosXmlResult cosXmlResult = cosXmlService.putObject(putObjectRequest);
                            // Any HTTP status outside 200 to 299 fails the upload with the
                            // server's message.
                            if (cosXmlResult.httpCode < 200 || cosXmlResult.httpCode >= 300) {
                                throw new Exception(cosXmlResult.httpMessage);
                            }
                            // The emitted URL is the COS base for the feedback type followed by
                            // imageId, for example a base URL followed by "/<uuid>.jpeg".
                            stringEmitter.onNext(AppUtils.getCosUrl(feedbackType) + imageId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringEmitter.onError(e);
                        }
                        stringEmitter.onCompleted();
                    }
                }, Emitter.BackpressureMode.DROP)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String uploadResult) {
                        // Runs on the main thread. The progress dialog is passed along still open,
                        // so submitFeedback can close it once the record is saved.
                        submitFeedback(uploadResult, dialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showSendError(e.getMessage(), dialog);
                    }
                });
    }

    /**
     * API 33 and later check READ_MEDIA_IMAGES; older versions check READ_EXTERNAL_STORAGE. If the
     * permission is already granted, the picker opens at once. Otherwise the code shows a
     * rationale when the system asks for one, or requests the permission directly.
     */
    private void requestImagePermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Storage permission has not been granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showStoragePermissionRationale();
            } else {
                requestStoragePermission();
            }
        } else {
            openImagePicker();
        }
    }

    private void showStoragePermissionRationale() {
        // Display a dialog with rationale.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("选择图片需要获取您的存储权限")
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request the permission
                        requestStoragePermission();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Request code 4 is the only code onRequestPermissionsResult handles. On API 33 and later,
     * video access is requested as well, but only the first entry, which is images, is checked.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO
                    },
                    4
            );
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    4
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            // An empty result array, as delivered when the request is interrupted, leaves the
            // screen unchanged.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    String permission;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permission = android.Manifest.permission.READ_MEDIA_IMAGES;
                    } else {
                        permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    // After a denial, the rationale dialog is offered again when the system allows
                    // it; otherwise only a toast explains that an image cannot be chosen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showStoragePermissionRationale();
                    } else {
                        Toast.makeText(this, "没有存储权限，无法选择图片上传，请先授权存储权限", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Observable.empty completes immediately, so doOnCompleted runs the file work on an IO thread,
     * and onCompleted then starts the crop on the main thread with the updated imagePath.
     */
    private void prepareImage() {
        //按EXIF方向旋转后复制到缓存目录
        Observable.empty()
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        try {
                            String path = imagePath;
                            // The format is judged only by the file extension. A JPEG with
                            // orientation 1 or 0 is copied unchanged; any other JPEG orientation
                            // is decoded, rotated and saved again at quality 100.
                            String mimeType = FilenameUtils.getExtension(path);
                            if (StringUtils.equalsIgnoreCase(mimeType, "jpeg")
                                    || StringUtils.equalsIgnoreCase(mimeType, "jpg")
                            ) {
                                ExifInterface exif = new ExifInterface(path);
                                int orientationAttribute = exif.getAttributeInt("Orientation", 1);
                                if (orientationAttribute == 1
                                        || orientationAttribute == 0
                                ) {
                                    imagePath = AppUtils.copyToCacheFile(path).getPath();
                                } else { //需要旋转
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    bitmap = AppUtils.rotateBitmap(bitmap, orientationAttribute);
                                    // If rotation yields no bitmap, the original file is copied
                                    // without rotation so that cropping can still proceed.
                                    if (bitmap == null) {
                                        imagePath = AppUtils.copyToCacheFile(path).getPath();
                                    } else {
                                        File file = new File(
                                                getExternalCacheDir(),
                                                UUID.randomUUID().toString()
                                                        + ".jpeg"
                                        );
                                        try (FileOutputStream out = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                                    out
                                            );
                                        }
                                        imagePath = file.getPath();
                                    }
                                }
                            } else { //直接复制过去
                                imagePath = AppUtils.copyToCacheFile(path).getPath();
                            }
                        } catch (Exception e) {
                            // On an exception imagePath keeps its previous value, and the crop
                            // below still runs with that path.
                            e.printStackTrace();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // This check skips the crop when the activity was destroyed while the file
                        // work was running.
                        if (!isDestroyed()) {
                            cropImage(Uri.fromFile(new File(imagePath)));
                        }
                    }

                    @Override
                    public void onNext(Object objects) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Undoes the lock from attemptSubmit only while the activity is alive: it closes the dialog,
     * clears submitting and re-enables send.
     */
    private void showSendError(String message, final ProgressDialog dialog) {
        if (!isDestroyed()) {
            dialog.dismiss();
            submitting = false;
            Toast.makeText(this, "error: " + message, Toast.LENGTH_SHORT).show();
            menu.findItem(R.id.action_send).setEnabled(true);
            invalidateOptionsMenu();
        }
    }

    /**
     * Sends the account text as typed (attemptSubmit checked only the trimmed form) together with
     * the uploaded image URL. On success the screen closes; on failure submitting is cleared and
     * the send item is enabled again.
     */
    private void submitFeedback(String imageUrl, final ProgressDialog dialog) {
        String account = binding.editText.getText().toString();
        Point point = new Point();
        point.setAccount(account);
        point.setImage(imageUrl);
        App.getInstance()
                .getRemoteRepository()
                .savePoints(point)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        dialog.dismiss();
                        Toast.makeText(ScoreFeedbackActivity.this, "提交成功，我们将尽快赠送立减劵", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                        dialog.dismiss();
                        menu.findItem(R.id.action_send).setEnabled(true);
                        Toast.makeText(ScoreFeedbackActivity.this, AppHelper.getErrorMessageFor(e), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
