/*
 * Private string checks for dot-separated host parts, digit-only text and mobile numbers, each
 * returning a boolean from a split or a regex match.
 */
package com.sp.provider.view.richtext;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextCommonUtils {

    //判断是否属于顶级域名
    private static boolean isTopURL(String src) {
        // Needs at least three parts: "a.b.c" splits into 3 and returns true, while "b.c" splits
        // into 2 and returns false.
        String[] arr1 = src.split("\\.");
        if (arr1.length < 3) {
            return false;
        } else {
            return true;
        }
    }


    private static boolean isNumeric(String str) {
        // The star also matches an empty string, so "" counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    //判断是否是手机号，1开头的11位数字
    private static boolean isMobileSimple(String mobiles) {
        if (!TextUtils.isEmpty(mobiles)) {
            String regex = "^[1]\\d{10}$";
            if (Pattern.matches(regex, mobiles)) {
                return true;
            }
        }
        return false;
    }

}
