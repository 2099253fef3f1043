// Stand-in for the Tencent COS SDK's TransferManager: starts uploads on a CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        // config is ignored here, while in the COS SDK it sets the multipart size thresholds.
        this.service = service;
    }

    /** Uploads the local file srcPath as bucket/cosPath (uploadId: resume id, unused). */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
