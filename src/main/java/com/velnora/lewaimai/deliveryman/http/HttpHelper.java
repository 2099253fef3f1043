/*
 * Walks LewaimaiApi's fields by reflection and sets each https endpoint field to its URL with the
 * api host swapped for api-g when the is_gray_upgrade preference is "1", and swapped back
 * otherwise. The base, gray-check and login fields are skipped, and any exception ends the loop
 * with a printed stack trace.
 */
package com.velnora.lewaimai.deliveryman.http;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;

import java.lang.reflect.Field;

public class HttpHelper {
    /**
     * 根据缓存判断用哪个url
     */
    public static void changeUrl() {
        try {
            // The fields are static, so this instance is only the receiver that Field.get and
            // Field.set ignore.
            LewaimaiApi api = LewaimaiApi.class.newInstance();
            for (Field field : LewaimaiApi.class.getDeclaredFields()) {
                field.setAccessible(true);
                //跳过编译器生成的字段
                if (field.isSynthetic()) continue;
                Object o = field.get(api);
                if (o instanceof Long) continue;
                String name = field.getName();
                String src = (String) field.get(api);
                if ("BASEURL".equals(name)) continue;
                if (!src.startsWith("https")) continue;
                if ("BASEURL_PATH".equals(name)) continue;
                if ("WEBBASEURL".equals(name)) continue;
                if ("GRAY_UPGRADE".equals(name)) continue;
                if ("LOGINURL".equals(name)) continue;
                if (BaseApplication.getPreferences().getString("is_gray_upgrade", "").equalsIgnoreCase("1")) {
                    //灰度升级状态，使用api-g进行升级
                    String newUrl = src.replace("api.delivery.example", "api-g.delivery.example");
                    field.set(api, newUrl);
                } else {
                    String newUrl = src.replace("api-g.delivery.example", "api.delivery.example");
                    field.set(api, newUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
