/*
 * Formats durations and dates as Chinese-labelled text, and converts between Date and the
 * "yyyy-MM-dd HH:mm" pattern. The duration methods split a count into hours, minutes and seconds
 * by integer division, so remainders are cut off and never rounded.
 */
package cn.ellafen.library.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化操作类
 */
public class TimeUtil {

    /**
     * 获取两个时间点的间隔时间，并以 多少分钟/多少小时格式化返回
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 间隔时间
     */
    public static String getIntervalTimes(Date startTime, Date endTime) {
        // Swaps the two dates, so the result is the same whichever one comes first.
        if (startTime.after(endTime)) {
            Date temp = startTime;
            startTime = endTime;
            endTime = temp;
        }

        long sl = startTime.getTime();
        long el = endTime.getTime();

        // Whole minutes only, so 119 seconds counts as 1 minute.
        long min = (el - sl) / 1000 / 60;
        int hours;
        String s;
        // Exactly 60 minutes still prints "60分钟". A 90-minute gap prints "1小时30分".
        if (min <= 60) {
            s = min + "分钟";
        } else {
            hours = (int) (min / 60);
            min = min % 60;
            s = hours + "小时" + min + "分";
        }
        return s;
    }

    /**
     * 将秒解析为   多少秒/多少分钟/多少小时格式化返回
     *
     * @param seconds 秒数
     * @return 多少秒/多少分钟/多少小时
     */
    public static String Seconds2Hours(String seconds) {
        String s = "";
        int sec;
        int min;
        int hours;
        try {
            // A null or non-numeric input returns the empty string instead of throwing.
            sec = Integer.parseInt(seconds);
        } catch (Exception e) {
            return s;
        }
        // For example, 125 gives min 2, sec 5 and "2分钟5秒". Negative numbers also take this branch.
        if (sec <= 60) {
            s = sec + "秒";
        } else {
            min = sec / 60;
            if (min <= 60) {
                sec = sec % 60;
                s = min + "分钟" + sec + "秒";
            } else {
                hours = min / 60;
                min = min % 60;
                // Seconds are dropped once past an hour: 3725 gives min 62, then "1小时2分".
                s = hours + "小时" + min + "分";
            }
        }
        return s;
    }

    /**
     * 将时间格式化为 yyyy-mm-dd HH:mm
     *
     * @param date 传入时间
     * @return 格式化后的时间
     */
    public static String formatDate2String(Date date) {
        // The 24-hour pattern that formatString2Date reads, whatever the device locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 将字符串格式 yyyy-mm-dd HH:mm 转化为时间
     *
     * @param str 字符串内容
     * @return 时间
     * @throws ParseException 抛出异常
     */
    public static Date formatString2Date(String str) throws ParseException {
        // Same fixed pattern and locale as formatDate2String. Input that does not match throws
        // ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.parse(str);

    }

    /**
     * 将毫秒时间转换为 HH:mm:ss 格式的字符串
     *
     * @return 字符串形式的时间
     */
    public static String formatTimeMills2String(int timeMills) {
        // For example, 3,725,000 ms gives sec 3725, min 62, then hour 1, min 2, sec 5, which
        // formats as "01:02:05".
        int sec = timeMills / 1000;

        int min = sec / 60;

        sec = sec % 60;

        int hour = min / 60;
        min = min % 60;
        String secStr = sec + "";
        String minStr = min + "";
        String hourStr = hour + "";
        // Pads only to two digits, so 100 hours or more shows three digits.
        if (hourStr.length() < 2) {
            hourStr = "0" + hourStr;
        }
        if (minStr.length() < 2) {
            minStr = "0" + minStr;
        }
        if (secStr.length() < 2) {
            secStr = "0" + secStr;
        }
        return hourStr + ":" + minStr + ":" + secStr;
    }
}
