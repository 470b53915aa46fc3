// Stand-in for the Tencent COS SDK's COSXMLTask (not served by any registry): a finished transfer
// that reports its outcome to each listener as it is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLTask {

    private final CosXmlRequest request;
    private final CosXmlResult result;

    COSXMLTask(CosXmlRequest request, CosXmlResult result) {
        this.request = request;
        this.result = result;
    }

    private boolean succeeded() {
        return result.httpCode >= 200 && result.httpCode < 300;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        if (listener != null && succeeded()) {
            listener.onProgress(1, 1);
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (succeeded()) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, null,
                    new CosXmlServiceException(result.httpCode + " " + result.httpMessage));
        }
    }
}
