// Stand-in for the Tencent COS SDK's CosXmlRequest (not served by any registry): a request on one
// object of a bucket, with the credentials it carries.
package com.tencent.cos.xml.model;

import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public abstract class CosXmlRequest {

    private final String bucket;
    private final String cosPath;
    private SessionQCloudCredentials credential;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCredential(SessionQCloudCredentials credential) {
        this.credential = credential;
    }

    public SessionQCloudCredentials getCredential() {
        return credential;
    }
}
