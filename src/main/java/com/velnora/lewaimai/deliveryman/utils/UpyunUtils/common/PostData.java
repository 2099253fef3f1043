/*
 * Groups form parameters, file bytes and a file name.
 */
package com.velnora.lewaimai.deliveryman.utils.UpyunUtils.common;

import java.util.Map;

public class PostData {
    public Map<String, String> params;
    public byte[] data;
    public String fileName;
}
