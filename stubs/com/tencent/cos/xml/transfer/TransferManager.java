// Stand-in for the Tencent COS SDK's TransferManager (not served by any registry): runs a download
// through the local-folder service and hands back its task.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.GetObjectRequest;

public class TransferManager {

    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLTask download(Context context, GetObjectRequest request) {
        return new COSXMLTask(request, service.getObject(request));
    }
}
