package com.sp.helper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Zodiac sign and age from a birthday written "yyyy-MM-dd". An empty or unreadable birthday
 * gives "".
 */
public class BirthdayConvertUtil {

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The first day of the next sign, for each month (January to December). */
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String date2Constellation(String birthday) {
        Calendar date = parse(birthday);
        if (date == null) {
            return "";
        }
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        return day < SIGN_START_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    /**
     * Full years from the birthday to today, e.g. "25"; a date in the future gives "0".
     */
    public static String BirthdayToAge(String birthday) {
        Calendar date = parse(birthday);
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - date.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - date.get(Calendar.MONTH);
        if (monthDiff < 0 || (monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < date.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    private static Calendar parse(String birthday) {
        if (birthday == null || birthday.trim().isEmpty()) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
