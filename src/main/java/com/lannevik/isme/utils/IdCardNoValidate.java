package com.lannevik.isme.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 身份证号校验 (GB 11643-1999)。On failure the reason is shown as a toast through the given
 * context, and false is returned.
 */
public class IdCardNoValidate {

    /**
     * 前17位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 校验码: index is the weighted sum mod 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区划代码 (first two digits).
     */
    private static final Set<String> PROVINCE_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "83", "91"));

    private IdCardNoValidate() {
    }

    /**
     * Accepts the 18-character form (17 digits and a check digit 0-9 or X, x counts as X) and
     * the old 15-digit form (two-digit birth year in the 1900s, no check digit). Checks the
     * province code, the birth date (a real date, not before 1900, not in the future) and, for
     * 18 characters, the check digit.
     */
    public static boolean idCardNoValidate(String idCard, Context context) {
        if (idCard == null) {
            return fail(context, "请输入身份证号！");
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth;
        if (id.length() == 18) {
            if (!id.matches("\\d{17}[\\dX]")) {
                return fail(context, "身份证号除最后一位外应为数字！");
            }
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return fail(context, "15位身份证号应全为数字！");
            }
            birth = "19" + id.substring(6, 12);
        } else {
            return fail(context, "身份证号应为15位或18位！");
        }

        if (!PROVINCE_CODES.contains(id.substring(0, 2))) {
            return fail(context, "身份证号地区编码错误！");
        }
        if (!isValidBirthDate(birth)) {
            return fail(context, "身份证号出生日期错误！");
        }
        if (id.length() == 18 && id.charAt(17) != checkCode(id)) {
            return fail(context, "身份证号校验码错误！");
        }
        return true;
    }

    /**
     * 计算18位身份证号的校验码
     */
    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd, strictly parsed so 19900230 fails.
     */
    private static boolean isValidBirthDate(String birth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            int year = Integer.parseInt(birth.substring(0, 4));
            return year >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static boolean fail(Context context, String reason) {
        if (context != null) {
            Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
