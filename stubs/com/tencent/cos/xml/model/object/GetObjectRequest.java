// Stand-in for the Tencent COS SDK's GetObjectRequest (not served by any registry): download of a
// bucket's object into a local folder under a file name.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetObjectRequest extends CosXmlRequest {

    private final String savePath;
    private final String savedFileName;

    public GetObjectRequest(String bucket, String cosPath, String savePath, String savedFileName) {
        super(bucket, cosPath);
        this.savePath = savePath;
        this.savedFileName = savedFileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSavedFileName() {
        return savedFileName;
    }
}
