package com.lannevik.isme.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneNumValid {

    /**
     * A mainland mobile number: 11 digits, "1" then 3 to 9, e.g. 13812345678.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneNumValid() {
    }

    public static boolean isPhoneValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
