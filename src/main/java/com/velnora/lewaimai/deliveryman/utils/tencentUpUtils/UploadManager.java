/*
 * Uploads local files to Tencent Cloud Object Storage through one shared COS service client. The
 * private constructor builds that client for the ap-shanghai region over HTTPS, with session
 * credentials fetched from a fixed URL by a GET request. getInstance creates the instance lazily
 * and returns it. upload removes a leading slash from the key, starts a transfer task to a fixed
 * bucket, and forwards the SDK's progress and result callbacks to the caller's UpProgressListener
 * and UpCompleteListener, calling each one only when it is non-null.
 */
package com.velnora.lewaimai.deliveryman.utils.tencentUpUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.http.HttpRequest;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

import java.net.URL;

public class UploadManager {
    private static UploadManager instance;
    /**
     * Every upload shares this client, which holds the region, HTTPS and credential settings, so
     * an upload only needs to wrap it in a new TransferManager.
     */
    private final CosXmlService cosXmlService;

    /**
     * Runs only through getInstance, and it needs BaseApplication.getAppContext() to be ready
     * because the service is built here.
     */
    private UploadManager() {
        // 创建CosXmlServiceConfig实例
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-shanghai")       // 设置默认的地域信息
                .isHttps(true)        // 使用HTTPS请求
                .builder();
        URL url = null;
        try {
            url = new URL("https://www.delivery-app.example/txstsoss");
        } catch (Exception e) {
        }
        // 初始化 QCloudCredentialProvider
        SessionCredentialProvider sessionCredentialProvider = new SessionCredentialProvider(
                new HttpRequest.Builder<String>()
                        .url(url)
                        .method("GET")
                        .build());



        // 初始化COS Service
        cosXmlService = new CosXmlService(BaseApplication.getAppContext(), serviceConfig, sessionCredentialProvider);

    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, under the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param fileKey      文件key
     * @param uploadFilePath 需要上传的本地文件
     * @param upCompleteListener 上传完成回调
     * @param progressListener 上传进度回调
     */
    public void upload(String fileKey, String uploadFilePath, final UpCompleteListener upCompleteListener,
                       final UpProgressListener progressListener) {
        // fileKey must not be null. Only one leading slash is removed, so "/img/a.jpg" becomes
        // "img/a.jpg" and "//a.jpg" becomes "/a.jpg".
        if(fileKey.startsWith("/")){
            fileKey=fileKey.substring(1,fileKey.length());
        }
        System.out.println("测试："+fileKey);
        // Each call builds a new TransferManager with default transfer settings around the shared
        // cosXmlService.
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        //初始化 TransferManager

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //存储桶名称，格式为 BucketName-APPID
        String bucket = "YOUR_BUCKET_NAME-YOUR_APPID";
        String cosPath = fileKey; //即对象键

        //上传文件
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, uploadFilePath, null);
        // The SDK's complete and target counts are passed straight through as bytesWritten and
        // contentLength.
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                if (progressListener != null) {
                    progressListener.onRequestProgress(complete, target);
                }
            }
        });

        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result of an upload task is cast to the task result type and serialized
                // whole with Gson, so the caller receives it as JSON text.
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                String json=new Gson().toJson(cOSXMLUploadTaskResult);
                System.out.println("测试上传成功:"+json);
                if(upCompleteListener!=null){
                    // On success the listener gets true and the JSON. On failure, below, it gets
                    // false and the exception text.
                    upCompleteListener.onComplete(true,json);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                // Uses the client exception's text when there is one, and the service exception's
                // text otherwise.
                String error= exception != null? exception.toString() : serviceException.toString();
                System.out.println("测试上传失败:"+error);
                if(upCompleteListener!=null){
                    upCompleteListener.onComplete(false,error);
                }
            }
        });
    }

}
