/*
 * Static helpers shared across the app. They reach the application context, main-thread Handler
 * and resources held by BaseApplication, show toasts from any thread, convert between dp and
 * pixels, wrap text in HTML for WebView display, mask personal text, and turn "yyyy-MM-dd HH:mm"
 * timestamps into overdue or remaining-time labels. Most helpers go through getContext(), so
 * BaseApplication must have its context set before any of them run. The toast helpers compare the
 * current thread with the stored main-thread id, post to getHandler() when they are off it, and
 * then show the toast on the current BaseActivity.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UIUtils {

    /** 获取全局的context */
    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    /** 获取主线程的id */
    public static long getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }

    /** 获取全局的Handler */
    public static Handler getHandler() {
        return BaseApplication.getHandler();
    }

    /** 获取Resources */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /** 获取String类型资源 */
    public static String getString(int id) {
        return getResources().getString(id);
    }

    /** 获取String[]类型资源 */
    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    /** 获取color类型资源 */
    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    /** 获取ColorStateLists类型资源 */
    public static ColorStateList getColorStateList(int id) {
        return getResources().getColorStateList(id);
    }

    /** 获取Drawable类型资源 */
    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /** 获取dimens类型资源 */
    public static int getDimens(int id) {
        return getResources().getDimensionPixelSize(id);
    }


    /** 在主线程执行 */
    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    /** 判断当前的线程是否在主线程 */
    public static boolean isRunInMainThread() {
        // Compares the kernel thread id from Process.myTid, so the result is only meaningful if
        // the stored main-thread id was captured the same way on the main thread.
        return android.os.Process.myTid() == getMainThreadId();
    }

    /** 吐司提示--安全的 当前线程不是主线程也可以用 */
    public static void showToastSafe(final String message) {
        // A Toast needs a Looper thread, so calls from other threads are posted to the main
        // Handler. The message is final so the Runnable can capture it.
        if (isRunInMainThread()) {
            showToast(message);
        } else {
            post(new Runnable() {

                @Override
                public void run() {
                    showToast(message);
                }
            });
        }
    }

    private static void showToast(String message) {
        // Uses the current BaseActivity as the toast context. When no activity is current, the
        // toast is dropped without any error.
        BaseActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    //吐司可以设置显示时长
    public static void showToastSafe(final String message, final int duration) {
        if (isRunInMainThread()) {
            showToast(message,duration);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showToast(message, duration);
                }
            });
        }
    }

    private static void showToast(String message,int duration) {
        BaseActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null) {
            // The duration goes straight to Toast.makeText, which expects Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            Toast.makeText(activity, message, duration).show();
        }
    }

    
    /** 将dp转成成px */
    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 1.5, 3dp gives 4.5 + 0.5 = 5px and 10dp gives 15.5, truncated to 15px.
        return (int) (dip * density + 0.5f);
    }

    /** 将dp转成成px */
    public static int dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /** 将px转成dp */
    public static int px2dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in reverse: at density 1.5, 15px gives 10 + 0.5, truncated to 10dp.
        return (int) (px / density + 0.5f);
    }

    /** 获取屏幕的宽度 */
    public static int getWindowWidth() {
        // Read from the resources' DisplayMetrics rather than from the Display, so it is measured
        // differently from getWindowHeight.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int screenWidthPx = dm.widthPixels;
        return screenWidthPx;
    }

    /** 获取屏幕的高度 */
    public static int getWindowHeight() {
        Display display = ((WindowManager) BaseApplication.getAppContext().getSystemService("window")).getDefaultDisplay();
        Point outPoint = new Point();
        // On API 19 and up, getRealSize reports the full physical height, including any system bar
        // area, so the value can exceed the app's drawable height.
        if (Build.VERSION.SDK_INT >= 19) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            display.getSize(outPoint);
        }
        return outPoint.y;
    }

    /** 加载布局文件 */
    public static View inflate(int layoutResID) {
        // Inflating with a null parent means the layout params of the XML root are ignored, so the
        // caller must supply params when adding the view.
        return LayoutInflater.from(getContext()).inflate(layoutResID, null);
    }

    /** 隐藏列表中各个View所在窗口的软键盘 */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        // A null list is a no-op. The method uses the context to fetch the input-method service,
        // and every entry in the list must be non-null.
        if (viewList == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : viewList) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 修改Webview彈框
     * @return
     */
    private static String getHeader() {
        // Only getHtmlContent uses this. It puts a fixed, non-zoomable viewport in front of the
        // scaling script from getScript.
        String header = "<head>"
                + "<meta name=\"viewport\"" + "content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no,viewport-fit=cover\">"
                + getScript()
                + "</head>";
        return header;
    }

    private static String getScript() {
        // Sets the root font size so 1rem scales with page width against a 750-wide design. A
        // clientWidth of 375 gives 100 * 375 / 750 = 50px, and widths of 750 or more stay at
        // 100px. It recalculates on DOMContentLoaded and on orientation change or resize.
        String scriptFlexible = "<script>(function(doc, win) {"
                + " var docEl = doc.documentElement,"
                + "resizeEvt = 'orientationchange' in window ? 'orientationchange' : 'resize',"
                + "recalc = function() {"
                + "var clientWidth = docEl.clientWidth;"
                + "if(!clientWidth) return;"
                + "if(clientWidth >= 750) {"
                + "docEl.style.fontSize = '100px';"
                + "} else {"
                + "docEl.style.fontSize = 100 * (clientWidth / 750) + 'px';"
                + "}" + "};"
                + "if(!doc.addEventListener) return;"
                + "win.addEventListener(resizeEvt, recalc, false);"
                + "doc.addEventListener('DOMContentLoaded', recalc, false);"
                + "})(document, window);</script>";
        return scriptFlexible;
    }
    /**
     * Compares two version names part by part as numbers ("1.0.10" is newer than "1.0.9").
     */
    public static int compareVersionName(String a, String b) {
        // Each dot-separated part is stripped of non-digits and compared as a long, and a missing
        // or empty part counts as 0. So "1.2" equals "1.2.0", and "2.1-beta" compares as 2.1. A
        // null argument throws, and a digit run too long for a long throws NumberFormatException.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) {
                return m < n ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Escapes the characters that end or split a value in a URI's query ("%", "&", "#", "|", "+"),
     * leaving the rest of the text, Chinese included, as it is.
     */
    public static String escapeQueryValue(String value) {
        // The "%" is replaced first so that the escapes added afterwards are not escaped again:
        // "a&b%" becomes "a%26b%25". A null value becomes the text "null".
        return String.valueOf(value).replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("|", "%7C").replace("+", "%2B");
    }

    public static String getHtmlContent(String content){
       // Puts content inside a 14px dark-text box after the scaling header. The content is
       // inserted as-is, without escaping, so any markup in it is rendered.
       return getHeader()+"<style>.box{ font-size:14px ;color:#222222 }"+" </style>"
        +"<body><div class = 'box'>"+content+"</div></body";
    }

    /***
     * Html的数据
     * @param data
     * @return
     */

    public static String getHtmlData(String data)
    {
        // Builds a standalone page with 15px padding and 15px text. Images are capped at the
        // container width and keep their aspect ratio. The data is inserted unescaped.
        return  "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/> " +
                "<style>html{padding:15px;} body{word-wrap:break-word;font-size:15px;padding:0px;margin:0px} " +
                "p{padding:0px;margin:0px;font-size:15px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>" + data + "</body></html>";

    }

    /**
     * 判断某个时间是否领取前
     * @param qutime
     * @return
     */
    public static boolean isNowBehindQu(String qutime){
        boolean is=false;
        try {
            // Returns true only when the parsed time is still in the future. An unparsable or null
            // time falls into the catch and yields false.
            SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date=sm.parse(qutime);
            long cha=new Date().getTime()-date.getTime();
            if(cha<0){
                is=true;
            }else {
                is=false;
            }
        }catch (Exception e){
            is=false;
        }
        return  is;
    }

    /**
     * 判断某个日期是否是当天
     * @return
     */
    public static boolean isNowDay(String day){
        boolean is=false;
        try {
            // A plain string comparison with today's "yyyy-MM-dd" in the default time zone. An
            // empty day gives false, and so does a day written with another pattern, such as
            // without zero padding.
            if(!TextUtils.isEmpty(day)){
                SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd");
                //获取当前
                String today=sm.format(new Date());
                if(day.equals(today)){
                    is=true;
                }else{
                    is=false;
                }
            }else{
                is=false;
            }
        }catch (Exception e){
            is=false;
        }
        return  is;
    }

    /**
     * 得到设备的指纹
     * @return
     */
    public  static String generateDeviceFingerprint() {
        // 因为每一台设备的Build是不同的  使用这些数据生成唯一的设备指纹信息
        String fingerprint ="" +
                android.os.Build.BOARD + android.os.Build.BRAND + android.os.Build.DEVICE +
                android.os.Build.DISPLAY + android.os.Build.HARDWARE +
                android.os.Build.MODEL;
        // nameUUIDFromBytes gives a name-based (type 3) UUID, so the same combination of Build
        // fields always gives the same id. Devices with identical values for these fields share an
        // id. The bytes come from the platform default charset.
        UUID deviceUuid = UUID.nameUUIDFromBytes(fingerprint.getBytes());
        return deviceUuid.toString();
    }
    //获取设备的安全id
    public static String getSafeId (Context context){
        // Returns the platform's Settings.Secure.ANDROID_ID string, or whatever the content
        // resolver gives for it.
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id;
    }

    /**
     * 获取应用程序包名
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Despite its name, it returns the package name from PackageInfo. Any lookup failure
            // is printed and turns into null. The method is synchronized on the class.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断应用是否在运行的任务中
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks. It returns true as soon as a task's base activity
        // belongs to the literal package "com.velnora.lewaimai.deliveryman", rather than to
        // context.getPackageName().
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        if (runningTasks.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            if (info.baseActivity.getPackageName().equals("com.velnora.lewaimai.deliveryman")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据手机系统跳转到对应的权限设置页面
     */
    public static void toAPPSetting(Activity activity) {
        // The ROM checks run in this order and the first match wins. Each vendor branch starts a
        // vendor-specific permission screen by component or action. ActivityNotFoundException is
        // not caught here, so it reaches the caller if that screen is absent.
        if (RomUtil.isMiui()) {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == 小米");
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", "com.velnora.lewaimai.deliveryman");
            activity.startActivity(intent);
        } else if (RomUtil.isEmui()) {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == 华为");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.velnora.lewaimai.deliveryman");
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            activity.startActivity(intent);
        } else if (RomUtil.isVivo()) {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == vivo");
            // This branch opens the system location-source settings rather than a per-app
            // permission screen.
            activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        } else if (RomUtil.isFlyme()) {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == 魅族");
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("packageName", "com.velnora.lewaimai.deliveryman");
            activity.startActivity(intent);
        } else if (RomUtil.isOppo()) {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == oppo");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.velnora.lewaimai.deliveryman");
            intent.setComponent(new ComponentName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity"));
            activity.startActivity(intent);
        } else {
            MyLogUtils.printf(2, "toAPPSetting", " 手机 == ");
            // The fallback opens the standard app-details screen. It builds the "package:" URI
            // from the activity's own package name, while the vendor branches pass the literal
            // package string.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }


    /**
     * 身份证隐藏
     * @param icCard
     * @return
     */
    public  static String getIdCard(String icCard) {
        String idStart = "";
        String realCard = "";
        // Keeps the first 6 and last 2 characters around "****": an 18-character number becomes 12
        // characters. Input of 8 characters or fewer returns an empty string, and null throws.
        if(icCard.length() >8){
            idStart += icCard.substring(0, 6);
            realCard =idStart+"****"+ icCard.substring(icCard.length() - 2, icCard.length());
        }
        return realCard;
    }


    /**
     * 隐藏手机号
     * @param phone
     * @return
     */
    public  static String getPhone(String phone) {
        // Keeps the first 3 characters, replaces the next 4 with "****", and keeps the rest:
        // "12345678901" becomes "123****8901". The trailing ".+" needs at least 8 characters, so
        // shorter input comes back unchanged.
        return phone.replaceAll("^(.{3}).{4}(.+)$", "$1****$2");
    }

    public static String getRealName(String name){
        String realName="";
        // Stars every character except the last: "abc" becomes "**c". Names of one character or
        // none return an empty string, and null throws.
        if(name.length() >1){
            for(int i=0;i<name.length()-1;i++){
                realName = realName+"*";
            }
            realName = realName + name.charAt(name.length()-1);
        }
        return realName;
    }



    /**
     * 通过wanttime和comptime计算超时时间或者提前时间
     * @param wanttime
     * @param comptime
     * @return
     */
    public static String GetCompTime(String wanttime,String comptime,String delayminutes){
        String back="";
        try {
            SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date wDate=sm.parse(wanttime);
            Date cDate=sm.parse(comptime);

            long time=0;
            // delayminutes is a grace period added to wanttime. Empty means no grace, and a
            // non-numeric value throws into the catch, which gives "".
            if(!TextUtils.isEmpty(delayminutes)){
                long minuts=Long.parseLong(delayminutes);
                time=minuts*60*1000;
            }
            // Completion up to and including wanttime plus grace counts as early or on time.
            if(cDate.getTime()<=wDate.getTime()+time){
                back="提前送达";
            }else{
                // The overrun is measured from the end of the grace period and split into whole
                // days, hours and minutes. For example, wanttime 10:00, comptime 12:35 and delay
                // "5" give 150 minutes, which is 2 hours and 30 minutes.
                long timediff=cDate.getTime()-wDate.getTime()-time;
                long day = timediff / (24 * 60 * 60 * 1000);
                long hour = (timediff -day * (24 * 60 * 60 *1000)) / (60 * 60 * 1000);
                long minute = (timediff - day * (24 * 60 * 60 *1000) - hour*(60 * 60 *1000))
                        / (60 * 1000);


                // Zero parts are left out of the label. When hour is 0 and day is positive, the
                // minutes are dropped too. An overrun under a minute gives "超时0分钟".
                if(day>0){
                    if(hour>0){
                        if(minute>0){
                            back="超时"+day+"天"+hour+"小时"+minute+"分钟";
                        }else{
                            back="超时"+day+"天"+hour+"小时";
                        }
                    }else{
                        back="超时"+day+"天";
                    }
                }else{
                    if(hour>0){
                        if(minute>0){
                            back="超时"+hour+"小时"+minute+"分钟";
                        }else{
                            back="超时"+hour+"小时";
                        }
                    }else{
                        back="超时"+minute+"分钟";
                    }
                }
            }
        }catch (Exception e){
            // Any parse failure of either time or of delayminutes yields an empty string.
            back="";
        }
        return back;
    }
    /**
     * 通过wanttime和当前时间计算超时时间或者剩余时间
     * @param wanttime
     * @return
     */
    public static String GetDelieveyTime(String wanttime,String delayminutes){
        String back="";

        System.out.println("测试时间：");
        try {
            System.out.println("测试时间：1");
            SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date wDate=sm.parse(wanttime);
            Date now=new Date();


            long time=0;
            if(!TextUtils.isEmpty(delayminutes)){
                long minuts=Long.parseLong(delayminutes);
                time=minuts*60*1000;
            }

            System.out.println("测试时间：2");
            System.out.println("测试时间："+now.getTime()+":"+wDate.getTime()+":");
            // Before wanttime plus grace, the label shows the time remaining. After that, it shows
            // how far past the grace period it is.
            if(now.getTime()<=wDate.getTime()+time){
                //计算现在距离送达时间差多少
                long timediff=wDate.getTime()-now.getTime();
                long day = timediff / (24 * 60 * 60 * 1000);
                long hour = (timediff -day * (24 * 60 * 60 *1000)) / (60 * 60 * 1000);
                long minute = (timediff - day * (24 * 60 * 60 *1000) - hour*(60 * 60 *1000))
                        / (60 * 1000);

                if(day>0){
                    // A wanttime on tomorrow's calendar date shows "明天" with the HH:mm part,
                    // which needs wanttime to contain a space; any later date shows the raw wanttime.
                    SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd");
                    Calendar tomorrow=Calendar.getInstance();
                    tomorrow.setTime(now);
                    tomorrow.add(Calendar.DAY_OF_YEAR,1);
                    if(day>1||!dayFormat.format(wDate).equals(dayFormat.format(tomorrow.getTime()))){
                        back=wanttime;
                    }else{
                        back="明天"+" "+wanttime.split(" ")[1];
                    }
                }else{
                    // Same-day remaining time is shown in hours and minutes, with zero parts
                    // omitted. Less than a full minute shows as "1分钟内".
                    if(hour>0){
                        if(minute>0){
                            back=hour+"小时"+minute+"分钟内";
                        }else{
                            back=hour+"小时内";
                        }
                    }else{
                        if(minute>0){
                            back=minute+"分钟内";
                        }else{
                            back="1分钟内";
                        }
                    }
                }
            }else{
                // The overdue amount is measured from wanttime plus grace, using the same
                // day/hour/minute split as GetCompTime.
                long timediff=now.getTime()-wDate.getTime()-time;
                long day = timediff / (24 * 60 * 60 * 1000);
                long hour = (timediff -day * (24 * 60 * 60 *1000)) / (60 * 60 * 1000);
                long minute = (timediff - day * (24 * 60 * 60 *1000) - hour*(60 * 60 *1000))
                        / (60 * 1000);

                // sec is only read when minute is 0. In that case it equals the leftover whole
                // seconds.
                long sec=(timediff - day * (24 * 60 * 60 *1000) - hour*(60 * 60 *1000)
                        - minute*60)/1000;


                if(day>0){
                    if(hour>0){
                        if(minute>0){
                            back="超时"+day+"天"+hour+"小时"+minute+"分钟";
                        }else{
                            back="超时"+day+"天"+hour+"小时";
                        }
                    }else{
                        back="超时"+day+"天";
                    }
                }else{
                    if(hour>0){
                        if(minute>0){
                            back="超时"+hour+"小时"+minute+"分钟";
                        }else{
                            back="超时"+hour+"小时";
                        }
                    }else{
                        // Overdue by under a minute with a positive number of seconds gives
                        // "超时1分钟内". An exact zero gives "超时1分钟".
                        if(minute==0){
                            if(sec>0){
                                back="超时1分钟内";
                            }else{
                                back="超时1分钟";
                            }
                        }else{
                            back="超时"+minute+"分钟";
                        }

                    }
                }



            }
        }catch (Exception e){
            // An unparsable wanttime or delayminutes gives an empty label.
            back="";
        }
        return back;
    }




}
