/*
 * Downloads a file named by a URL into the image directory, blocking the calling thread until the
 * transfer ends. A synchronized list of in-flight URLs makes a second request for the same URL
 * return at once. URLs that AppHelper.isCosBucket accepts go through the COS transfer SDK after
 * fetching credentials from the remote repository; the rest are fetched over HTTP with OkHttp.
 * Failures end in logs and a missing file rather than an exception, except an interrupted wait or
 * a file-creation error, which are rethrown unchecked.
 */
package app.util;

import android.net.Uri;
import android.widget.Toast;

import com.eldaza.money.App;
import com.eldaza.money.data.remote.CR;
import com.eldaza.money.data.remote.UserService;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import fileio.FileUtils;
import fileio.UriUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import rx.Observer;

public class FileDownloader {

    /**
     * Single shared instance handed out by init(); the HTTP client and COS service it uses are
     * static fields.
     */
    private final static FileDownloader instance = new FileDownloader();
    private static OkHttpClient okHttpClient;
    private static CosXmlSimpleService cosService;
    /**
     * URLs currently being downloaded; each path removes its URL when it finishes, so a later
     * request can retry.
     */
    private final List<String> downloadingUrls = Collections.synchronizedList(new ArrayList<String>(128));

    /**
     * Every call builds a new OkHttp client (60 s connect, 120 s read and write) and fetches the
     * COS service again, replacing the shared ones, then returns the same instance.
     */
    public static FileDownloader init() {
        okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build();

        cosService = AppHelper.getCosService(App.getInstance());

        return instance;
    }

    public void download(String url) {
        // The check and the add happen under one lock, so two threads can't both claim the same
        // URL; the losing thread returns without waiting for the winner's file.
        synchronized (downloadingUrls) {
            if (downloadingUrls.contains(url)) {
                return;
            }
            downloadingUrls.add(url);
        }

        if (AppHelper.isCosBucket(url)) {
            Uri uri = Uri.parse(url);
            String bucket = AppHelper.getImageBucketDir();
            String path = uri.getPath();
            CosXmlSimpleService service = cosService;

            // The one-slot array lets the anonymous observer hand its value back to this thread,
            // and the latch makes this thread wait for it.
            final CR[] credentialResponse = new CR[1];
            final CountDownLatch latch = new CountDownLatch(1);

            UserService.CP params = new UserService.CP();
            params.url = url;
            params.isPreview = false;

            // Sends the URL with isPreview false; the value delivered to onNext is turned into COS
            // credentials further down.
            App.getInstance().getRemoteRepository().createUserOrder(params).subscribe(new Observer<CR>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable t) {
                    // The latch is released on error too, so the wait always ends.
                    // credentialResponse[0] then stays null, and download() returns without
                    // creating the file.
                    latch.countDown();
                }

                @Override
                public void onNext(CR data) {
                    credentialResponse[0] = data;
                    latch.countDown();
                }
            });

            try {
                latch.await();
            } catch (InterruptedException e) {
                downloadingUrls.remove(url);
                throw new RuntimeException(e);
            }
            if (credentialResponse[0] == null) {
                downloadingUrls.remove(url);
                return;
            }


            // The URL path serves as the COS object key. The transfer writes to the local file
            // name plus "temp" in the same directory, e.g. a.jpg gets a.jpgtemp, and onSuccess
            // copies it over.
            String key = path;
            String savePath = ImagePaths.getImageDir();
            String fileName = UriUtils.getFileName(URI.create(url).getPath());
            final File file = new File(savePath, fileName);
            final String savingName = fileName  + "temp";

            // If the final file can't be created, the URL is released and the error is rethrown
            // unchecked.
            try {
                FileUtils.createFile(file);
            } catch (IOException e) {
                downloadingUrls.remove(url);
                throw new RuntimeException(e);
            }

            TransferConfig transferConfig = new TransferConfig.Builder()
                    .build();

            TransferManager transferManager = new TransferManager(service, transferConfig);


            // 下载对象
            final CountDownLatch downLatch = new CountDownLatch(1);
            // The bucket name is the image bucket directory with a fixed suffix appended.
            GetObjectRequest getObjectRequest = new GetObjectRequest(bucket+"-YOUR_APP_ID", key, savePath, savingName);

            // Credentials come from the value delivered to onNext above, converted by
            // AppUtils.createCosCredentials.
            getObjectRequest.setCredential(AppUtils.createCosCredentials(credentialResponse[0]));
            COSXMLTask cosxmlTask = transferManager.download(App.getInstance(), getObjectRequest);

            //查看下载进度
            cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {

                }
            });
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Copies the temp file over the final file, then deletes the temp file. On
                    // IOException it only logs and toasts, and the latch is still counted down so
                    // download() returns. The final file is deleted on IOException.
                    try {
                        File tempFile = new File(savePath, savingName);
                        AppUtils.copyFile(tempFile, file);

                        FileUtils.deleteFile(tempFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.error("MD", "dm: " + e.getMessage());
                        Toast.makeText(App.getInstance(), "error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        file.delete();
                    }
                    downLatch.countDown();
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                        LogUtil.info("MD", "dlc e: " + clientException.getMessage());
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                        LogUtil.info("MD", "dls e: " + serviceException.getMessage());
                    }

                    // A failure is logged and the empty final file is deleted. download() returns
                    // normally either way, so callers can tell the outcome only from the file.
                    file.delete();
                    downLatch.countDown();
                }
            });

            // Waits for onSuccess or onFail; the finally releases the URL even when the wait is
            // interrupted.
            try {
                downLatch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } finally {
                downloadingUrls.remove(url);
            }
        } else {
            // Non-COS URLs are fetched with a GET that carries the sync auth value as the
            // Authorization header.
            Request request = new Request.Builder()
                    .url(url)
                    .get().header("Authorization", App.getInstance().getSyncAuth())
                    .build();

            LogUtil.info("MD", "download: " + request.url());
            try (Response rsp = okHttpClient.newCall(request).execute()) {
                LogUtil.info("MD", "code: " + rsp.code() + ", " + rsp.isSuccessful());
                // createFile runs only after a 2xx response, so an HTTP error status writes
                // nothing.
                if (rsp.isSuccessful()) {
                    String savePath = ImagePaths.getImageDir();
                    String fileName = UriUtils.getFileName(URI.create(url).getPath());
                    File file = new File(savePath, fileName);

                    FileUtils.createFile(file);

                    ResponseBody body = rsp.body();
                    if (body != null) {
                        // Streams the body straight into the file; the inner try-with-resources
                        // closes the sink, and the outer one closes the response.
                        try (BufferedSink b = Okio.buffer(Okio.sink(file))) {
                            b.writeAll(body.source());
                        }
                        LogUtil.info("MD", "download result: " + file.length());
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and not rethrown, and nothing here deletes the file.
                e.printStackTrace();
            } finally {
                downloadingUrls.remove(url);
            }
        }

        // Final release for the paths that reach here; removing an absent entry does nothing.
        downloadingUrls.remove(url);
    }
}
