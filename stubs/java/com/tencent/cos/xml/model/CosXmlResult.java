// Stand-in for the Tencent COS SDK's CosXmlResult: status and address of a finished request.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
