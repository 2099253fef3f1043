// Stand-in for the Tencent COS SDK's COSXMLUploadTask: copies the local file into the
// CosXmlService's folder on a background thread, then reports progress and the result (with the
// object's bucket-style address) to the listeners on the main looper. A missing file fails with a
// CosXmlClientException.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    void start() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "cos-upload");
        t.setDaemon(true);
        t.start();
    }

    private void upload() {
        final CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) {
            final CosXmlClientException e = new CosXmlClientException(10001, "upload file does not exist: " + srcPath, null);
            post(new Runnable() {
                @Override
                public void run() {
                    if (resultListener != null) {
                        resultListener.onFail(request, e, null);
                    }
                }
            });
            return;
        }
        final long total = src.length();
        try {
            File dest = service.objectFile(bucket, cosPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            // Copies into a local folder given by CosXmlService.objectFile, rather than sending
            // the file over HTTP to a COS bucket as the Tencent COS SDK does.
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = 200;
            result.httpMessage = "OK";
            result.accessUrl = service.accessUrl(bucket, cosPath);
            // An eTag made from the local file's length and modification time, not one returned by
            // a server.
            result.eTag = "\"" + Long.toHexString(dest.length()) + "-" + Long.toHexString(dest.lastModified()) + "\"";
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        // Progress comes once, as total of total, after the copy ends, whereas the
                        // SDK reports it repeatedly while bytes are sent.
                        progressListener.onProgress(total, total);
                    }
                    if (resultListener != null) {
                        resultListener.onSuccess(request, result);
                    }
                }
            });
        } catch (IOException io) {
            final CosXmlClientException e = new CosXmlClientException(10002, io.getMessage(), io);
            post(new Runnable() {
                @Override
                public void run() {
                    if (resultListener != null) {
                        resultListener.onFail(request, e, null);
                    }
                }
            });
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
