/*
 * Checks whether a string is a real date in a given SimpleDateFormat pattern, and treats null
 * input as invalid.
 */
package com.velnora.lewaimai.deliveryman.widget;

import java.text.SimpleDateFormat;

public class JudgeDate {

    public static boolean isNull(String str) {
        return str==null;
    }

    /**
     *
     * 判断日期格式和范围
     *
     */
    public static boolean isValidDate(String str, String formatStr) {

        if(!isNull(str)) {

            boolean convertSuccess=true;
            // The pattern is compiled here, before the try, so only exceptions from parsing and
            // formatting are caught.
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            try {
                // 设置lenient为false.
                // 否则SimpleDateFormat会比较宽松地验证日期，比如2009-02-29会被接受，并转换成2009-03-01
                format.setLenient(false);
                // Strict parsing rejects dates that do not exist: with pattern "yyyy-MM-dd",
                // "2009-02-29" throws and the method returns false.
                format.format(format.parse(str));
            } catch (Exception e) {
                // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
                convertSuccess=false;
            }
            return convertSuccess;
        }else{
            return false;
        }
    }

}
