/*
 * Supplies static helpers that format, parse, shift and describe dates in the device's default
 * time zone and locale. Fixed patterns use shared static formatters, while dateToString and
 * stringToLong build a new SimpleDateFormat for each call. getZeroTime and getFullTime turn a date
 * back into text and parse it again through stringToLong, and getGapCount uses getZeroTime and
 * longToString to label a time range relative to today. When parsing fails, these methods print
 * the stack trace and return the current time or zero instead of throwing. Ages, durations and
 * relative times come back as Chinese text with unit suffixes.
 */
package com.quatenor.consulting.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Shared formatters for the fixed patterns used by the getYMD, getYM, getY and getMd helpers;
     * this one writes year and month markers but puts no day marker after dd.
     */
    private static SimpleDateFormat ymd=new SimpleDateFormat("yyyy年MM月dd");
    private static SimpleDateFormat ymd1=new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat ym=new SimpleDateFormat("yyyy年MM");
    private static SimpleDateFormat ym1=new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat y=new SimpleDateFormat("yyyy");

    private static SimpleDateFormat md=new SimpleDateFormat("MM-dd");
    /**
     * 获取当前时间
     * @return
     */
    public static Date getCurrentTime(){
        return new Date(System.currentTimeMillis());
    }


    public static String getYMD(Date date){
        return ymd.format(date);
    }

    /**
     * Combines the Date wrapper and dateToString, so the pattern is applied in the default time
     * zone.
     */
    public static String longToString(long currentTime, String formatType)  {
        Date date = new Date(currentTime);
        String strTime = dateToString(date, formatType);
        return strTime;
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }


    /**
     * Any failure, such as unparseable text or a pattern mismatch, is swallowed and the current
     * time is returned, so callers cannot tell a failed parse from "now".
     */
    public static long stringToLong(String strTime, String formatType)  {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        long l;
        try {
            l = formatter.parse(strTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            l=System.currentTimeMillis();
        }
        return l;
    }


    public static String getYMD1(Date date){
        return ymd1.format(date);
    }




    public static String getMd(Date date){
        return md.format(date);
    }

    public static String getYM(Date date){
        return ym.format(date);
    }

    public static String getYM1(Date date){
        return ym1.format(date);
    }

    public static String getY(Date date){
        return y.format(date);
    }

    /**
     * Calendar.add carries overflow into larger fields, so adding one day to the last day of a
     * month moves to the first of the next month.
     */
    public static Date addYMDDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE,1);
        return calendar.getTime();
    }

    /**
     * Calendar.add clamps the day when the target month is shorter, for example day 31 plus one
     * month lands on day 30 of a 30-day month.
     */
    public static Date addYMDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH,1);
        return calendar.getTime();
    }

    public static Date addYDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR,1);
        return calendar.getTime();
    }

    public static Date reduceYMDDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE,-1);
        return calendar.getTime();
    }

    public static Date reduceYMDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH,-1);
        return calendar.getTime();
    }

    public static Date reduceYDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR,-1);
        return calendar.getTime();
    }

    /**
     * month is the 1-based month written into the text, not the 0-based Calendar.MONTH value;
     * single digits get a leading zero so the text matches the yyyy-MM-dd formatter.
     */
    public static Date getYmdDate(int year, int month, int day) {
        Date date;
        String dateStr = "" + year+
                "-"+(month<9?"0"+month:String.valueOf(month))+
                "-"+(day<=9?"0"+day:String.valueOf(day));
        try {
             date=ymd1.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the current time is returned instead of the requested day.
            date=DateUtils.getCurrentTime();
        }
        return  date;
    }
    /**
     * 将未来的天数 ，转化为未来的时间
     * @param days
     * @return
     */
    public static long getFetureDate(int days){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR,calendar.get(Calendar.DAY_OF_YEAR)+days);
        Date date = calendar.getTime();
        Log.e("endTime",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
        long l = date.getTime();
        return l;
    }

    /**
     * 将几天前的时间转化为 long时间
     * @param days
     * @return
     */
    public static long getLasterDate(int days){
        // Subtracting past day one of the year rolls back into the previous year because the
        // calendar is lenient.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR,calendar.get(Calendar.DAY_OF_YEAR)-days);
        Date date = calendar.getTime();
        Log.e("endTime",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
        long l = date.getTime();
        return l;
    }

    /**
     * 将未来的天数 ，转化为未来的时间
     * @param days
     * @return
     */
    public static long getFetureDate1(int days){
        // Unlike getFetureDate, this adds a fixed 86400000 ms per day; the L suffix makes the
        // product a long, so large day counts do not wrap as int arithmetic would.
        long currentTime=System.currentTimeMillis();
        Log.e("endTime",""+currentTime);
        currentTime=currentTime+days*86400000L;
        Log.e("endTime",""+currentTime);
        Log.e("endTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(currentTime)));
        return currentTime;
    }


    /**
     * 根据出生期获取年龄
     *
     * @param birthDay
     * @return
     */
    public static String getAgeByBirth(Date birthDay) {
        // The comparisons below use 0-based months taken from the same Calendar, so both sides are
        // consistent.
        int age = 0;
        Calendar now = Calendar.getInstance();
        // A birth date later than now is reported as "0岁" rather than as a negative age.
        if (now.getTime().before(birthDay)) {  //出生日期晚于当前时间，无法计算
            return "0岁";
        }
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDay = now.get(Calendar.DAY_OF_MONTH);

        now.setTime(birthDay);
        int yearBirth = now.get(Calendar.YEAR);
        int monthBirth = now.get(Calendar.MONTH);
        int dayBirth = now.get(Calendar.DAY_OF_MONTH);

        // The year difference is lowered by one when this year's birthday has not come yet: month
        // 5 day 20 birthday, today month 5 day 10, gives the difference minus one.
        age = nowYear - yearBirth;   //计算整岁数
        if (nowMonth <= monthBirth) {
            if (nowMonth == monthBirth) {
                if (nowDay < dayBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age+"岁";
    }




    /**
     * 将秒转化为时间格式
     *
     * @param timeInSeconds
     * @return
     */
    public static String secToTime(int timeInSeconds) {
        int hours, minutes, seconds;
        String timeStr = "";
        // Zero and negative inputs both give "00:00".
        if (timeInSeconds <= 0) {
            timeStr = "00:00";
        } else {
            minutes = timeInSeconds / 60;
            // Under an hour the result is mm:ss, e.g. 125 gives minutes 2, seconds 5, "02:05".
            if (minutes < 60) {
                seconds = timeInSeconds % 60;
                timeStr = unitFormat(minutes) + ":" + unitFormat(seconds);
            } else {
                // 100 or more whole hours is capped at the fixed text "99:59:59".
                if (minutes / 60 > 99) {
                    timeStr = "99:59:59";
                } else {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                    // Worked example: 3725 gives minutes 62, hours 1, minutes 2, seconds
                    // 3725-3600-120=5, "01:02:05".
                    seconds = timeInSeconds - hours * 3600 - minutes * 60;
                    timeStr = unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
                }
            }
        }
        return timeStr;

    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9; negatives and values of 10 or more are returned unpadded.
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }






    /**
     * The absolute gap is split into whole days, leftover hours and leftover minutes. Example:
     * 90061000 ms gives num 1, hour 25-24=1, min 1501-60-1440=1, "1天1小时1分钟". The suffix is "前"
     * when serverTime is later and "后" otherwise, so equal times give "0分钟后".
     */
    public static String getTimeBetween(long serverTime,long seqTime){
        String str="";
        long between_time=0;
        if(serverTime>seqTime){
            between_time=serverTime-seqTime;
        }else{
            between_time=seqTime-serverTime;
        }

        long num=between_time/(24*3600*1000);

        long hour=(between_time/(3600*1000)-(num*24));
        long min=((between_time/60000)-hour*60-(num*24*60));
        long second=(between_time/1000);
        // Once there is at least one day, minutes are dropped when the hour part is zero, and both
        // are dropped when only days remain.
        if(num>0){
            if(hour>0){
                if(min>0)
                    str=num+"天"+hour+"小时"+min+"分钟";
                else
                    str=num+"天"+hour+"小时";
            }else{
                str=num+"天";
            }
        }else {
           str=(hour>0?hour+"小时":"")+min+"分钟";
        }

        if(serverTime>seqTime){
            str=str+"前";
        }else{
            str=str+"后";
        }

        return str;

    }
    /**
     * Reports only the largest non-zero unit, and always ends in "前" whatever the order of the two
     * times, e.g. 90061000 ms gives "1天前".
     */
    public static String getTimeBetween1(long serverTime,long seqTime){
        String str="";
        long between_time=0;
        if(serverTime>seqTime){
            between_time=serverTime-seqTime;
        }else{
            between_time=seqTime-serverTime;
        }

        long num=between_time/(24*3600*1000);

        long hour=(between_time/(3600*1000)-(num*24));
        long min=((between_time/60000)-hour*60-(num*24*60));
        long second=(between_time/1000);
        if(num>0){
                    str=num+"天前";
        }else if (hour>0){
           str=hour+"小时前";
        }else if(min>0){
            str=min+"分钟前";
        }else{
            str="0分钟前";
        }

        return str;

    }

    /**
     * Both times are turned into yyyy-MM text and parsed back, which drops day and time, so only
     * calendar months count. The result is positive when serverTime lies in a later month than
     * now, and it stays 0 if parsing fails.
     */
    public static int getMonthBetween(long serverTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        int result = 0;

        String s1=longToString(System.currentTimeMillis(),"yyyy-MM");
        String s2=longToString(serverTime,"yyyy-MM");
        try {
            c1.setTime(sdf.parse(s1));
            c2.setTime(sdf.parse(s2));

             result = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("result_between",result+"");
        return result;
    }


    /**
     * 获取时间间隔
     * @param start
     * @param end
     * @return
     */
    public static String getGapCount(long start, long end) {
        String str="";

        long current=DateUtils.getZeroTime(System.currentTimeMillis());
        long beaTime=start-current;
        Log.e("between_time",beaTime+"");
        int a=(int)Math.floorDiv(beaTime,86400000L);

        if(a==0){
            str="今天 "+longToString(start,"HH:mm")+"~"
         +longToString(end,"HH:mm");
        }else if(a==1){
            str="明天"+longToString(start,"HH:mm")+"~"
                    +longToString(end,"HH:mm");
        }else {
            // Only start carries a date; end is always shown as HH:mm, even when it falls on
            // another day.
            str=longToString(start,"yyyy-MM-dd HH:mm")+"~"
                 +longToString(end,"HH:mm");
        }

        return str;
    }

    /**
     * 获取date当天的零点时间
     *
     * @param dateTime
     * @return long型的
     */
    public static long getZeroTime(long dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date zoneDate = new Date(dateTime);
        String dateStr = dateFormat.format(zoneDate);
        long zeroTime = stringToLong(dateStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        return zeroTime;
    }

    /**
     * 获取date当天的23:59:59的时间
     *
     * @param dateTime
     * @return long型的
     */
    public static long getFullTime(long dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date zoneDate = new Date(dateTime);
        String dateStr = dateFormat.format(zoneDate);
        long zeroTime = stringToLong(dateStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        return zeroTime;
    }

}
