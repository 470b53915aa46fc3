// Stand-in for qcloud-foundation's SessionQCloudCredentials (not served by any registry): the
// temporary key a COS request carries, with its expiry in epoch seconds.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {

    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    /** True while the key has an id and its expiry has not passed. */
    public boolean isValid() {
        return secretId != null && expiredTime > System.currentTimeMillis() / 1000;
    }
}
