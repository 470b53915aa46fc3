// Stand-in for the Tencent COS SDK's CosXmlServiceException (not served by any registry): a COS
// request the store refused.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
