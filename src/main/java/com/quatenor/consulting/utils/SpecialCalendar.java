/*
 * Calendar helpers for building a month grid: a leap-year test, the number of days in a month, and
 * the weekday a month starts on.
 */
package com.quatenor.consulting.utils;

import java.util.Calendar;

/**
 * 日期工具类
 */
public class SpecialCalendar {
    private int daysOfMonth = 0; // 某月的天数
    private int dayOfWeek = 0; // 具体某一天是星期几

    /**
     * 判断是否是闰年
     *
     * @param year
     * @return
     */
    public boolean isLeapYear(int year) {
        // Century years are leap only when divisible by 400, other years when divisible by 4: 400
        // is leap, 100 is not, 8 is.
        if (year % 100 == 0 && year % 400 == 0) {
            return true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取每月天数
     *
     * @param mIsLeapyear
     * @param mMonth
     * @return
     */
    public int getDaysOfMonth(boolean mIsLeapyear, int mMonth) {
        // A month outside 1 to 12 matches no case, so the method returns the value left from the
        // previous call, or 0 if there was none.
        switch (mMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 2:
                daysOfMonth = mIsLeapyear ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
        }
        return daysOfMonth;
    }

    /**
     * 某月第一天是星期几
     *
     * @param mYear
     * @param mMonth
     * @return
     */
    public int getWeekdayOfMonth(int mYear, int mMonth) {
        Calendar cal = Calendar.getInstance();
        // Months here are 1-based, so 1 becomes Calendar's 0-based January.
        cal.set(mYear, mMonth - 1, 1);
        // Subtracting 1 maps Calendar's Sunday=1 through Saturday=7 to 0 through 6, with Sunday
        // first.
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeek;
    }

}
