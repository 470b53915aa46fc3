// Stand-in for the Tencent COS SDK's CosXmlSimpleService (not served by any registry): keeps the
// objects put into each bucket in a local folder (files/cos/<bucket>/<key>) and serves them back
// by key.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlSimpleService {

    private final File root;

    /**
     * The config, and with it the region, is ignored: objects go to a folder in the app's private
     * files instead of to COS.
     */
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config) {
        this.root = new File(context.getFilesDir(), "cos");
    }

    /** Stores the request's source file under its bucket and key. */
    public CosXmlResult putObject(PutObjectRequest request) {
        CosXmlResult denied = checkCredential(request);
        if (denied != null) {
            return denied;
        }
        File source = new File(request.getSrcPath());
        if (!source.isFile()) {
            // A failure comes back as a result with an error code, unlike the SDK, whose putObject
            // throws CosXmlClientException or CosXmlServiceException.
            return new CosXmlResult(400, "source file not found: " + request.getSrcPath());
        }
        try {
            copy(source, objectFile(request.getBucket(), request.getCosPath()));
            return new CosXmlResult(200, "OK");
        } catch (IOException e) {
            return new CosXmlResult(500, e.getMessage());
        }
    }

    /** Writes the object under the request's bucket and key into its save folder and name. */
    public CosXmlResult getObject(GetObjectRequest request) {
        CosXmlResult denied = checkCredential(request);
        if (denied != null) {
            return denied;
        }
        File object = objectFile(request.getBucket(), request.getCosPath());
        if (!object.isFile()) {
            return new CosXmlResult(404, "NoSuchKey: " + request.getCosPath());
        }
        try {
            copy(object, new File(request.getSavePath(), request.getSavedFileName()));
            return new CosXmlResult(200, "OK");
        } catch (IOException e) {
            return new CosXmlResult(500, e.getMessage());
        }
    }

    private CosXmlResult checkCredential(CosXmlRequest request) {
        if (request.getCredential() == null || !request.getCredential().isValid()) {
            return new CosXmlResult(403, "AccessDenied: missing or expired credentials");
        }
        return null;
    }

    private File objectFile(String bucket, String key) {
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return new File(new File(root, bucket), key);
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
