// Stand-in for the Tencent COS SDK's CosXmlClientException (not served by any registry): a COS
// request that failed on this side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message) {
        super(message);
    }
}
