// Stand-in for the Tencent COS SDK's CosXmlResult (not served by any registry): the HTTP-style
// status of a COS request.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public int httpCode;
    public String httpMessage;

    public CosXmlResult(int httpCode, String httpMessage) {
        this.httpCode = httpCode;
        this.httpMessage = httpMessage;
    }
}
