/*
 * Static helpers for an Android bookkeeping app. They cover per-channel feature switches driven by
 * remotely loaded config, file and stream copying, zip extraction, image rotation, compression and
 * cropping, and request-parameter building for the remote services. They also include checks that
 * end the process when a debugger, tracer, marker service or debuggable build is found. Several
 * helpers share global state on App: signKey must be set by initUserId before buildParams runs,
 * and lastBackupTime is refreshed by reportDailyState. reportDailyState posts to the remote state
 * service and then passes the result through syncCallback to onSyncResult.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Debug;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.data.remote.CC;
import com.eldaza.money.data.remote.CR;
import com.eldaza.money.data.remote.OU;
import com.eldaza.money.data.remote.StateService;
import com.eldaza.money.data.remote.UserService;
import com.eldaza.money.extra.b.BContentProvider2;
import com.eldaza.money.pay.PayStatePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Days;

import app.session.SessionManager;
import app.data.LoggingSubscriber;
import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;

public class AppUtils {

    /**
     * Evaluated once at class load from the default locale's country, so a locale change while the
     * process is running is not picked up by isInChina.
     */
    private static boolean isChinaLocale = StringUtils.equalsIgnoreCase(Locale.getDefault().getCountry(), "CN");

    /**
     * Shared callback for the state post in reportDailyState; it forwards each emitted code to
     * onSyncResult, which acts only on the value 1.
     */
    static Action1<Integer> syncCallback = new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            AppUtils.onSyncResult(integer);
        }
    };

    /**
     * Returns the MD5 digest of data as uppercase hex, two characters per byte, so a 16-byte
     * digest gives a 32-character string; on any failure it prints the error and returns an empty
     * string.
     */
    private static String md5Hex(byte[] data) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] bytes = md.digest();
            // Shifting left by one doubles the length, since each byte needs two hex digits.
            char[] strs = new char[bytes.length << 1];
            for (int i = 0, j = 0; i < bytes.length; i++) {
                byte byte0 = bytes[i];
                // The unsigned shift is masked with 0xf, so negative bytes still index 0 to 15;
                // for example byte 0xA3 yields 'A' then '3'.
                strs[j++] = hexDigits[byte0 >>> 4 & 0xf];
                strs[j++] = hexDigits[byte0 & 0xf];
            }
            return new String(strs);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses only the first external media directory; the call fails if the platform returns an
     * empty array.
     */
    public static File getExternalMediaDir(Context context) {
        String path = context.getExternalMediaDirs()[0].getPath();
        return new File(path);
    }

    /**
     * Builds the sync request from the pay order id and pay type, plus three timestamps read from
     * preferences that default to 0 when never stored; the pt field is always set to 11.
     */
    public static UserService.SP createSyncParams(SharedPreferences preferences) {
        UserService.SP params = new UserService.SP();
        params.po = PayStatePrefs.getOrderId();
        params.pt = 11;
        params.ps = preferences.getLong("s_t", 0);
        params.ptp = PayStatePrefs.getPayType();
        params.mf = new UserService.MF("", "", "", "", preferences.getLong("cft", 0));
        params.ot = preferences.getLong("sync_time", 0);
        return params;
    }

    /**
     * Always points at the same temp.jpeg file in the first external media directory, so each
     * capture overwrites the previous one.
     */
    public static Uri getTempPhotoUri(Context context) {
        return Uri.fromFile(getExternalMediaDir(context)).buildUpon()
                .appendPath("temp.jpeg")
                .build();
    }

    public static String getCosUrl(String bucket) {
        return "http://" + bucket + "-APPID.cos.ap-shanghai.myqcloud.com";
    }

    public static String getCosShUrl(String bucket) {
        return "http://" + bucket + "-APPID.cossh.myqcloud.com";
    }

    /**
     * Hides the soft keyboard using the window token of the given view; the view must be attached
     * to a window for the token to be valid.
     */
    public static void hideKeyboard(View editText) {
        Context context = editText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Always reports a real device, whatever the context.
     */
    public static boolean isSimulator(Context context) {
        return false;
    }

    /**
     * A feature is visible only when remote config has loaded and either its channel list is
     * empty, meaning every channel, or the '|'-separated list contains this APK's channel; for
     * example "a|b" with channel "b" gives true, and a null config gives false. The other
     * is...Visible methods below follow the same rule with their own config field.
     */
    public static boolean isCheapVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getCheapVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getCheapVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    /**
     * Reflects the locale captured once in isChinaLocale.
     */
    public static boolean isInChina() {
        return isChinaLocale;
    }

    /**
     * Reads the debuggable flag from the application info; any exception leaves the result false.
     */
    private static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }

        return debuggable;
    }

    public static boolean isForever2Visible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getForever2Visible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getForever2Visible(), "|"), WalleChannelReader.getChannel(context)));
    }

    public static boolean isForeverVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getForeverVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getForeverVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    /**
     * Searches the text of the current configuration for two vendor-specific multi-window markers
     * rather than calling any platform API.
     */
    public static boolean isHuaweiMultiWindow(Context context) {
        String str = context.getResources().getConfiguration().toString();
        return str.contains("hwMultiwindow-magic") || str.contains("hw-magic-windows");
    }

    public static boolean isJgUpgradeVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getJgUpgradeVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getJgUpgradeVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    public static boolean isMonthVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getMonthVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getMonthVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    /**
     * Accepts only a non-empty string made entirely of ASCII digits; a null argument throws from
     * the matcher.
     */
    public static boolean isDigits(String target) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        return pattern.matcher(target).matches();
    }

    public static boolean isOffVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getOffVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getOffVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    /**
     * Accepts exactly 11 digits whose first digit is 1, for example "13800000000"; spaces, a plus
     * sign or a country prefix make it fail.
     */
    public static boolean isPhoneNumber(String target) {
        Pattern pattern = Pattern.compile("^(1)[0-9]{10}$");
        return pattern.matcher(target).matches();
    }

    /**
     * Compares against the channel read by getChannel, which is "#" when the APK carries no
     * channel.
     */
    public static boolean isPlayChannel() {
        return StringUtils.equals("play", getChannel());
    }

    /**
     * Reads the public feedbackScoreVisible field directly instead of a getter, but applies the
     * same channel rule.
     */
    public static boolean isFeedbackScoreVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.feedbackScoreVisible) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.feedbackScoreVisible, "|"), WalleChannelReader.getChannel(context)));
    }

    public static boolean isSuperVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getSuperVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getSuperVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    // Reads TracerPid from /proc/<pid>/status; non-zero means a tracer is attached
    private static boolean isTraced() {
        String str = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(str);
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] data = line.split(":");
                    // A status line looks like "TracerPid:\t1234", so splitting on the colon gives
                    // two parts and the trimmed second part is the pid; 0 means no tracer is
                    // attached.
                    if (data.length == 2) {
                        int state = Integer.parseInt(data[1].trim());
                        if (state != 0) {
                            return true;
                        }
                    }
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isUpgrade1Visible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getUpgrade1Visible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getUpgrade1Visible(), "|"), WalleChannelReader.getChannel(context)));
    }

    public static boolean isYearVisible(Context context) {
        CC config = App.cloudClient;
        return config != null && (StringUtils.isEmpty(config.getYearVisible()) ||
                ArrayUtils.contains(StringUtils.split(App.cloudClient.getYearVisible(), "|"), WalleChannelReader.getChannel(context)));
    }

    /**
     * Copies on an IO thread and delivers destFile to consumer on the main thread; an IOException
     * is routed to the error action, which only logs it, so consumer is never called on failure.
     */
    public static void copyFileAsync(String sourceFile, String destFile, Action1<String> consumer) {
        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                try {
                    File file1 = new File(sourceFile);
                    File file2 = new File(destFile);
                    FileUtils.copyFile(file1, file2);
                    emitter.onNext(destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithThrowable("cp", "cp e", throwable);
                    }
                });
    }

    /**
     * The orientation values 1 to 8 follow the EXIF orientation codes; 1 and unknown values return
     * the input unchanged, while the mirrored cases (2, 4, 5, 7) combine a rotation with a
     * horizontal flip.
     */
    public static Bitmap rotateBitmap(final Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 1:
                return bitmap;
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // On success the source bitmap is recycled, so callers must use only the returned bitmap
        // afterwards.
        try {
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return bmp;
        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            return null;
        }
    }

    /**
     * Defaults to false when the preference has never been written.
     */
    public static boolean shouldShowPDialog() {
        return App.getInstance().getPreferences().getBoolean("show_p_dialog", false);
    }

    /**
     * The FileProvider authority is the package name plus ".fileProvider" and must match the
     * provider declared for the app, or getUriForFile throws; the subject line embeds listName.
     */
    public static void shareExportedFile(Activity activity, String listName, String desc, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "【记账助手】数据导出: " + listName);
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext()
                        .getPackageName() + ".fileProvider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "发送..."));
    }

    /**
     * True only when the stored "jg_account" preference equals a fixed account string; an absent
     * preference reads as empty and gives false.
     */
    public static boolean isJgAccount() {
        String jgAccount = "user@mail.example";
        if (StringUtils.equals(jgAccount, App.getInstance().getPreferences().getString("jg_account", ""))) {
            return true;
        }
        return false;
    }

    public static void setStatusBarPadding(Context context, View view) {
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
    }

    // Exits when the app is debuggable, a debugger is connected or the process is traced
    public static void startAntiDebugThread(Context context) {
        // A debuggable build ends the process at once, before the watcher thread starts.
        if (isDebuggable(context)) {
            System.exit(0);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every two seconds for the life of the process and exits when a debugger is
                // connected or isTraced finds a tracer; an interrupt is logged and the loop
                // continues.
                while (true) {
                    try {
                        Thread.sleep(2000);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (isTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "XT").start();
    }

    public static void showKeyboard(View v) {
        if (v.requestFocus()) {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Asks for up to 300 running services and exits the process if any service's process name
     * contains a fixed marker string.
     */
    public static void checkFridaServer(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(300);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.process.contains("fridaserver")) {
                    System.exit(0);
                }
            }
        }
    }

    /**
     * Not cancelable, so the user must either tap the button that opens the market page or tap
     * Cancel.
     */
    public static void showUpgradeDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前版本过低，为保证您的正常使用，请升级最新版本")
                .setPositiveButton("应用市场升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppHelper.openMarketPage(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Returns true when the trade at position has at least one image tag as parsed by
     * getImageTags; a position at or past the end gives false.
     */
    public static boolean hasImages(List<Trade> trades, int position) {
        if (position < trades.size()) {
            String images = trades.get(position).getImages();
            List<String> imageTags = AppUtils.getImageTags(images);
            if (!imageTags.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts the crop activity with the fixed look from createCropOptions; the result returns to
     * activity's onActivityResult as defined by the crop library.
     */
    public static void startCrop(Activity activity, Uri sourceUri, Uri destUri, int ratio, int ratio1, int maxSize, int maxSize1, int option) {
        UCrop.of(sourceUri, destUri)
                .withAspectRatio(ratio, ratio1)
                .withMaxResultSize(maxSize, maxSize1)
                .withOptions(createCropOptions())
                .start(activity);
    }

    /**
     * Takes the MD5 hex of the first signing certificate and checks, ignoring case, that it
     * contains a fixed fragment; when the lookup throws, the method returns true.
     */
    public static boolean isSignatureValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            String key = "4a077c1c3f813694f253f";
            Signature[] signatures = info.signatures;
            byte[] keys = signatures[0].toByteArray();
            String sign = md5Hex(keys);
            if (StringUtils.containsIgnoreCase(sign, key)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Applies the tint to the drawable returned by ContextCompat without mutating or wrapping it
     * first.
     */
    public static Drawable getTintedDrawable(Context context, int drawable, int color) {
        Drawable d = ContextCompat.getDrawable(context, drawable);
        DrawableCompat.setTint(d, ContextCompat.getColor(context, color));
        return d;
    }

    /**
     * Replaces file in place with a compressed copy; failures are logged and not rethrown, so
     * callers see the original file unchanged.
     */
    public static void compressImage(Context context, File file) throws Exception {
        try {
            String ext = FilenameUtils.getExtension(file.getName());
            // GIF files are left as they are, since compressing them would drop the animation.
            if(StringUtils.equalsIgnoreCase(ext, "gif")){
                return;
            }
            FileUtils.forceMkdir(new File(ImagePaths.getImageTempDir()));
            // Output goes to the image temp directory; transparency is kept only for PNG, and
            // ignoreBy(50) tells Luban to skip files under about 50 KB.
            List<File> fileList = Luban.with(context).setTargetDir(ImagePaths.getImageTempDir()).setFocusAlpha(StringUtils.equalsIgnoreCase(ext, "png")).ignoreBy(50).load(file).get();
            LogUtil.info("c", "lu: " + fileList.get(0).length());
            // When Luban skipped the file it returns the original path, so there is nothing to
            // replace.
            if(!StringUtils.equals(fileList.get(0).getPath(), file.getPath())) {
                // Copying to a .tmp sibling first means the original is deleted only after a full
                // copy exists; the tmp file is then renamed over it and Luban's output removed.
                File tmp = new File(file.getPath() + ".tmp");
                copyFile(fileList.get(0), tmp);
                FileUtils.forceDelete(file);
                FileUtils.moveFile(tmp, file);
                FileUtils.forceDelete(fileList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorWithThrowable("cp", "cp e", e);
        }
    }

    /**
     * Wrapping through DrawableCompat makes tinting work on older platform versions; the wrapped
     * drawable replaces the item's icon.
     */
    public static void tintMenuIcon(Context context, MenuItem menuItem, int color) {
        Drawable normalDrawable = menuItem.getIcon();
        Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, color));

        menuItem.setIcon(wrapDrawable);
    }

    /**
     * Does nothing when the clipboard service is unavailable.
     */
    public static void copyToClipboard(Context context, CharSequence label, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static String getEmptyText() {
        return "";
    }

    /**
     * Reads the "user" column of the first row from the content provider, parses it as JSON into
     * an OU and returns its objectId; it returns "" when there is no cursor, no row, no such
     * column or an empty value.
     */
    public static String getUserObjectId() {
        String id = "";
        Cursor cursor = BContentProvider2.queryBmobConfig();
        if (cursor == null) {
            return id;
        }

        String user = "";
        if (cursor.moveToFirst()) {
            int index = cursor.getColumnIndex("user");
            if (index >= 0) {
                user = cursor.getString(index);
            }
        }

        cursor.close();

        if (!StringUtils.isEmpty(user)) {
            Gson builder = new Gson();
            id = builder.fromJson(user, OU.class).objectId;
        }

        return id;
    }

    /**
     * Copies in 1 KB chunks; try-with-resources closes both streams, including when a read or
     * write throws.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        try (InputStream inputStream = new FileInputStream(sourceFile);
             OutputStream outputStream = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Checks first that some activity can handle the view intent, because startActivity would
     * otherwise throw; when none exists only a toast is shown.
     */
    public static void openWebUrl(Activity activity, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));

        if (activity.getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
            Toast.makeText(activity, "error: no web activity", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Closes both streams after copying, so callers must not reuse them; the streams are left open
     * if an exception is thrown during the copy.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        IOUtils.closeQuietly(outputStream);
        IOUtils.closeQuietly(inputStream);
    }

    /**
     * An empty or null uuid selects the book with uuid "default"; otherwise the first match is
     * returned, or null when there is none.
     */
    public static Book findBook(String book) {
        Book book1 = null;
        if (!StringUtils.isEmpty(book)) {
            List<Book> books = App.getInstance().getLocalDatabase().listBooksByUuid(book);
            if (!CollectionUtils.isEmpty(books)) {
                book1 = books.get(0);
            }
        } else {
            book1 = App.getInstance().getLocalDatabase().findBookByUuid("default");
        }
        return book1;
    }

    /**
     * Extracts every entry under targetDirectory, creating directories as needed and overwriting
     * existing files.
     */
    public static void unzipFile(File zipFile, File targetDirectory) throws IOException {
        String targetPath = targetDirectory.getCanonicalPath();
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry ze; (ze = zin.getNextEntry()) != null;) {
                File zipfile = new File(targetDirectory, ze.getName());
                // reject entries that would be written outside the target directory
                String entryPath = zipfile.getCanonicalPath();
                // Canonical paths resolve ".." and links; for example, an entry named "../x"
                // resolves outside targetPath and aborts the whole extraction.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry outside target directory: " + ze.getName());
                }
                // A directory entry creates itself; a file entry creates only its parent.
                File dir = ze.isDirectory() ? zipfile : zipfile.getParentFile();
                if(!dir.isDirectory() && !dir.mkdirs()){
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }
                if (ze.isDirectory())
                    continue;
                try (FileOutputStream fout = new FileOutputStream(zipfile)) {
                    for (int c = zin.read(buffer); c != -1; c = zin.read(buffer)) {
                        fout.write(buffer, 0, c);
                    }
                }
            }
        }
    }

    /**
     * Copies the file into the external cache under a random UUID name, keeping its extension but
     * turning "jpg" into "jpeg"; on failure it deletes any partial copy and returns null.
     */
    public static File copyToCacheFile(String filePath) {
        String file = new File(filePath).getName();
        String extension = FilenameUtils.getExtension(file);
        if (StringUtils.equalsIgnoreCase(extension, "jpg")) {
            extension = "jpeg";
        }
        File cacheFile = new File(App.getInstance().getExternalCacheDir(),
                UUID.randomUUID().toString() + "." + extension);
        try {
            AppUtils.copyFile(new File(filePath), cacheFile);
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.deleteQuietly(cacheFile);
            return null;
        }

        return cacheFile;
    }

    /**
     * Expiry is given in epoch seconds, 600 seconds, or ten minutes, from now.
     */
    public static SessionQCloudCredentials createCosCredentials(CR answer) {
        long time = System.currentTimeMillis() / 1000 + 600;
        return new SessionQCloudCredentials(answer.i, answer.k,
                answer.t,
                time);
    }

    /**
     * Loads the per-install id into App.signKey, creating and storing a random UUID on first run,
     * so later calls keep the same id; it must run before buildParams.
     */
    public static void initUserId(SharedPreferences preferences) {
        App.signKey = preferences.getString("u", "");
        if (StringUtils.isEmpty(App.signKey)) {
            App.signKey = UUID.randomUUID().toString();
            preferences.edit().putString("u", App.signKey)
                    .putBoolean("fix_secured_preference", true)
                    .apply();
        }
    }

    /**
     * Only result code 1 applies the pending state in the local database; any other value is
     * ignored.
     */
    public static void onSyncResult(int integer) {
        if (integer == 1) {
            App.getInstance().getLocalDatabase().getStateDao().applyState();
        }
    }

    public static String getFeedbackType() {
        return "feedback";
    }

    /**
     * Uses the shared Gson instance so output matches what parseBudgets reads back.
     */
    public static String serializeBudgets(List<Budget> budgets) {
        return App.getInstance().getGson().toJson(budgets);
    }

    /**
     * Sends the state report at most once per elapsed day, and updates App.lastBackupTime from the
     * "la" preference as a side effect.
     */
    public static void reportDailyState() {
        SharedPreferences preferences = App.getInstance().getPreferences();
        App.lastBackupTime = preferences.getLong("la", 0);
        // Counts whole 24-hour periods, not calendar days; a report at 10:00 followed by a check
        // at 09:00 the next day gives 0 and is skipped.
        int daysToLast = Days.daysBetween(new DateTime(App.lastBackupTime), new DateTime()).getDays();
        if (App.lastBackupTime != 0 && daysToLast <= 0) {
            return;
        }
        // The timestamp is saved before the post, so a failed post is not retried until another
        // day has passed.
        preferences.edit().putLong("la", System.currentTimeMillis()).apply();
        StateService.StateParams params = new StateService.StateParams();
        params.pu = SessionManager.getUserId();
        params.pp = PayStatePrefs.getPayType();
        App.getInstance().getRemoteRepository().postState(params)
                .doOnNext(syncCallback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<>());
    }

    /**
     * The TreeMap keeps keys sorted (a, b, c, d, i, n, o, t, v), so the parameters always iterate
     * in the same order whatever the insertion order; each call also queries the content provider
     * through getUserObjectId.
     */
    public static SortedMap<String, Object> buildParams(String method) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("i", App.signKey);
        params.put("v", "3.43.3");
        params.put("d", DeviceInfo.getModelName());
        params.put("t", System.currentTimeMillis());
        params.put("o", "a");
        params.put("c", getChannel());
        params.put("a", "money");
        params.put("n", method);
        params.put("b", getUserObjectId());
        return params;
    }

    /**
     * Null input becomes "", and Gson returns null for empty JSON, so the method always returns a
     * list, empty in that case.
     */
    public static List<Budget> parseBudgets(String s) {
        Type listType = new TypeToken<List<Budget>>() {
        }.getType();
        List<Budget> budgets = (List<Budget>) App.getInstance().getGson().fromJson(StringUtils.defaultString(s),
                listType);
        if (budgets == null) {
            budgets = new ArrayList<>();
        }
        return budgets;
    }

    /**
     * Unlike copyStream, this loops until read returns -1, so it continues on zero-length reads;
     * it always returns true, and the streams stay open if an exception is thrown.
     */
    public static boolean copyAndClose(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
        is.close();
        os.close();
        return true;
    }

    /**
     * Sizes below 1 GiB are shown in MB with one decimal, for example 1572864 bytes gives "1.5MB";
     * sizes below 1 TiB are shown in GB; larger values are returned as the raw byte count.
     * Negative sizes clamp to "0.0MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format;
        String sizeStr = "";
        if (size < 1024 * 1024 * 1024) {
            format = new DecimalFormat("###0.0");
            sizeStr = format.format(Math.max(0, size / 1024f / 1024f)) + "MB";
        } else if (size < (long) 1024 * (long) 1024 * (long) 1024 * (long) 1024) {
            format = new DecimalFormat("###0.0");
            sizeStr = format.format(size / 1024f / 1024f / 1024f) + "GB";
        } else {
            sizeStr = String.valueOf(size);
        }

        return sizeStr;
    }

    /**
     * Reads the channel written into the APK by Walle, falling back to "#" when none is present.
     */
    public static String getChannel() {
        return WalleChannelReader.getChannel(App.getInstance(), "#");
    }

    public static List<String> getImageTags(String images) {
        images = StringUtils.defaultString(images);
        String[] tags = StringUtils.split(images, "|");
        List<String> results = new ArrayList<>();
        for (String s : tags) {
            if (StringUtils.startsWith(s, "@")) {
                results.add(s);
            }
        }

        return results;
    }

    /**
     * Hides the bottom controls, uses the dark background color for the status bar, toolbar and
     * root view, and saves at full compression quality.
     */
    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        int color = ContextCompat.getColor(App.getInstance(), R.color.colorDarkBg);
        options.setStatusBarColor(color);
        options.setToolbarColor(color);
        options.setRootViewBackgroundColor(color);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setCompressionQuality(100);
        return options;
    }
}
