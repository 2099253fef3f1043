/*
 * Turns raw route numbers and step actions into display values: seconds and metres go through
 * fixed thresholds into Chinese unit strings, and an action name is matched exactly against known
 * phrases to pick a direction drawable.
 */
package com.velnora.lewaimai.deliveryman.utils;

import com.velnora.lewaimai.deliveryman.R;

import java.text.DecimalFormat;

/**
 * Text and icon helpers for AMap route results: friendly duration and distance strings, and the
 * turn icon for a step action.
 */
public class AMapUtil {

    /**
     * 时长转文字，如 "1小时5分钟"、"12分钟"、"40秒"
     *
     * @param second 秒
     */
    public static String getFriendlyTime(int second) {
        // Whole hours and minutes only, with leftover seconds dropped, e.g. 3725 gives 1小时2分钟 and
        // 3600 gives 1小时0分钟.
        if (second >= 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            int minute = second / 60;
            return minute + "分钟";
        }
        // Below a minute, including 0 and negative values, the raw number is shown, e.g. 59秒.
        return second + "秒";
    }

    /**
     * 距离转文字：10公里以上取整公里，1公里以上保留一位小数，100米以上按50米取整，其余按10米取整（最少10米）
     *
     * @param lenMeter 米
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 10000) {
            // Integer division truncates, so 12999 shows 12公里.
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter >= 1000) {
            DecimalFormat format = new DecimalFormat("##0.0");
            // One decimal place, e.g. 1500 gives 1.5公里, and 9999 rounds up to 10.0公里.
            return format.format(lenMeter / 1000f) + "公里";
        }
        // Strictly above 100, so exactly 100 takes the 10-metre branch; 149 gives 100米 and 150
        // gives 150米.
        if (lenMeter > 100) {
            return lenMeter / 50 * 50 + "米";
        }
        int dis = lenMeter / 10 * 10;
        // Values 0 to 9 round down to 0 and are shown as 10米.
        if (dis == 0) {
            dis = 10;
        }
        return dis + "米";
    }

    /**
     * 骑行/步行路段的动作对应的方向图标：dir1 右转、dir2 左转、dir3 直行、dir5 右前方、dir6 左前方、
     * dir7 左后方/调头、dir8 右后方、dir9 人行横道、dir10 地下通道、dir11 过街天桥、dir13 其它
     *
     * @param actionName 路段动作，如 "左转"
     * @return drawable 资源 id
     */
    public static int getWalkActionID(String actionName) {
        if (actionName == null || actionName.equals("")) {
            return R.drawable.dir13;
        }
        if ("左转".equals(actionName)) {
            return R.drawable.dir2;
        }
        if ("右转".equals(actionName)) {
            return R.drawable.dir1;
        }
        if ("向左前方".equals(actionName) || "靠左".equals(actionName)) {
            return R.drawable.dir6;
        }
        if ("向右前方".equals(actionName) || "靠右".equals(actionName)) {
            return R.drawable.dir5;
        }
        if ("向左后方".equals(actionName) || "左转调头".equals(actionName)) {
            return R.drawable.dir7;
        }
        if ("向右后方".equals(actionName)) {
            return R.drawable.dir8;
        }
        if ("直行".equals(actionName)) {
            return R.drawable.dir3;
        }
        if ("通过人行横道".equals(actionName)) {
            return R.drawable.dir9;
        }
        if ("通过过街天桥".equals(actionName)) {
            return R.drawable.dir11;
        }
        if ("通过地下通道".equals(actionName)) {
            return R.drawable.dir10;
        }
        // Matches are exact and case-sensitive; any other phrase, such as one with extra words,
        // falls back to the generic icon.
        return R.drawable.dir13;
    }
}
