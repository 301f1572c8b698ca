/*
 * Static helpers for several unrelated jobs: deleting and copying single files, checking the GPS
 * provider, converting coordinates between integers in ten-millionths of a degree and
 * degree/minute/second text, converting between "yyyy-MM-dd HH:mm:ss" text and epoch seconds, and
 * checking whether the app's own process is in the foreground. The methods share no state; the
 * only internal call is getLonLatByNum using zeroFill for its degree part.
 */
package com.pellator.minigolfworld.game;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YimaUtils {
    /**
     * Returns true only when the path is an existing regular file and delete() succeeds;
     * directories and missing paths both give false.
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // 路径为文件且不为空则进行删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + fileName + "不存在！");
            return false;
        }

    }

    //复制单个文件
    public static void copyFile(String oldPath, String newPath) {
        // A missing source makes this return without doing anything, and any exception is only
        // logged, so the caller cannot tell whether the copy happened.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                // Try-with-resources closes both streams even if a read or write fails; opening
                // the output truncates or creates newPath.
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    // The file is copied in 1444-byte chunks, and the running byte total is
                    // printed after each chunk.
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("copyFile", "复制单个文件操作出错:" + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 描述：判断GPS是否打开.
     *
     * @return true 表示开启
     */
    public static final boolean isOPenGpsOrNet(Context context) {
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位状态也会查询，但不影响结果
        locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Only the GPS provider decides the result, despite the name.
        if (gps) {
            return true;
        }

        return false;

    }

    /**
     * The sign is dropped and only single digits are padded, e.g. -5 gives "05" and 123 stays
     * "123".
     */
    public static String zeroFill(int num) {
        String a = String.valueOf(Math.abs(num));
        if (a.length() == 1) {
            a = "0" + a;
        }
        return a;
    }

    public static String getLonLatByNum(int n, boolean isLon) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.000");
        // n holds degrees times 10^7, e.g. n = 1214500000 gives 121.45, du = 121 and p = 27.0, so
        // the result is "121°27.000′E".
        double doub = (n / 10000000.0);
        long du = (long) doub;
        double p = (doub - du) * 60d;
        // The degrees and minutes are printed as absolute values, so a negative n is shown only by
        // W or S, e.g. latitude -315000000 gives "31°30.000′S".
        String zeroFill = zeroFill(Math.abs((int) doub));
        String hemisphere;
        if (isLon){
            if (n>=0){
                hemisphere = "E";
            }else {
                hemisphere = "W";
            }
        } else {
            if (n>=0){
                hemisphere = "N";
            }else {
                hemisphere = "S";
            }
        }
        return  zeroFill + "°" + decimalFormat.format(Math.abs(p)) + "′" + hemisphere;
    }

    //double转度分秒字符串
    public static String getStrGeoFromDouble(Double d){
        // Works on the text of Double.toString: the fraction is multiplied by 60 for minutes, and
        // that fraction by 60 again for seconds, each truncated, e.g. 31.5 gives "31°30′0″".
        String text = d.toString();
        String degrees = text.split("[.]")[0];
        String degreeFraction = "0" + "." + (text.split("[.]")[1]);
        Double minutes = Double.parseDouble(degreeFraction) * 60;
        String minutesText = minutes.toString();
        String degreesMinutes = degrees + "°" + minutesText.split("[.]")[0] + "′";
        String minuteFraction = "0" + "." + (minutesText.split("[.]")[1]);
        String seconds = Double.valueOf(Double.parseDouble(minuteFraction) * 60).toString().split("[.]")[0];
        return degreesMinutes + seconds + "″";
    }

    //度分秒字符串转数字
    public static String getGeoNumFromDuFenMiao(String s){
        // Splitting on ′ gives two parts only when seconds follow the minutes, e.g. "31°30′15″";
        // trailing empty strings are dropped, so "31°30′" gives one part.
        if(s.split("°")[1].split("′").length == 2){
            String duString = s.split("°")[0];
            String fenString = s.split("°")[1].split("′")[0];
            String miaoString = s.split("°")[1].split("′")[1].split("″")[0];
            // For "31°30′15″" this is (31 + 0.5 + 0.0041667) × 10^7, and the int cast truncates it
            // to 315041666.
            double d = ((Double.parseDouble(duString) + Double.parseDouble(fenString) / 60d + Double.parseDouble(miaoString) / 3600d) * 10000000);

            String c = new BigDecimal(String.valueOf((int) d)).toPlainString();

            Log.e("转换度分秒",c);
            return c;
        } else {
            String duString = s.split("°")[0];
            String fenString = s.split("°")[1].split("′")[0];
            // For "31°30′" this gives (31 + 0.5) × 10^7 = 315000000.
            int e = (int) ((Double.parseDouble(duString) + Double.parseDouble(fenString) / 60d) * 10000000);
            String c = new BigDecimal(String.valueOf(e)).toPlainString();
            Log.e("转换度分",c);
            return c;
        }
    }

    //度分双精度转经纬度转换数字
    public static int  getGeoNumFromDoubleDuFen(double d){
        // The whole degrees are kept and the fraction is divided by 60, e.g. 31.5 gives 31 +
        // 0.008333, which is 310083333 after scaling and truncation.
        double h = (int) d;
        return (int) ((h + ((d-h) / 60d)) * 10000000);
    }

    /**
     * 获取当前时间
     * @return yyyy-mm-dd h:mm:ss
     * */
    public static String getCurrentTime(){
        Date currentTimeDate = new Date();
        // Every field is formatted from the same Date object, so all the parts come from one
        // instant; %tm, %td, %tH, %tM and %tS zero-pad to two digits, and the hour uses the
        // 24-hour clock.
        String currentTime = String.format("%tY", currentTimeDate) + "-" +
                String.format("%tm", currentTimeDate) + "-" +
                String.format("%td", currentTimeDate) + " " +
                String.format("%tH", currentTimeDate) + ":" +
                String.format("%tM", currentTimeDate) + ":" +
                String.format("%tS", currentTimeDate);
        return currentTime;
    }

    /**
     * 将字符串日期转换成秒
     *
     * @param date 2011-11-11 11:14:12
     * @return 秒数，解析失败时为 0
     */
    public static long getSecondsFromDate(String date) {
        // Null or blank input returns 0, the same value as a failed parse, so callers cannot tell
        // the two cases apart.
        if (null == date || date.trim().equals("")) {
            return 0;
        }
        long seconds = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = format.parse(date);

            // Dividing the milliseconds by 1000 truncates, and the text is read in the default
            // time zone.
            seconds = d.getTime() / 1000;

        } catch (
                ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 将字符串转换为秒，在转换为字符串
     */
    public static String getDateFromSeconds(String seconds) {
        if (seconds == null) {
            // Null input gives a single space rather than an empty string.
            return " ";
        }
        Date d = new Date();
        try {
            // If the text is not a number, d keeps its current-time value, so the current moment
            // is formatted instead.
            d.setTime(Long.parseLong(seconds) * 1000);
        } catch (NumberFormatException e) {
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(d);
    }

    /**
     * 根据进程名判断App是否在前台运行
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Returns true only when a running process has the app's own process name and
            // foreground importance.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(context.getApplicationInfo().processName)) {
                Log.d("aa", "EntryActivity isRunningForeGround");
                return true;
            }
        }
        Log.d("aa", "EntryActivity isRunningBackGround");
        return false;

    }

    private void callGotoSystemCallPage(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean convertIntToBool(int i) {
        // Only exactly 1 maps to true; 0, 2 and -1 all give false.
        return i == 1;
    }

    public static boolean transIntToBool(int i) {
        // Same mapping as convertIntToBool: only 1 is true.
        return i == 1;
    }
}
