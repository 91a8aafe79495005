/*
 * Maps numeric result codes to display text: 21 and 108 have fixed texts, and any other code, such
 * as 5, gets a generic text that ends in (5).
 */
package com.lannevik.isme.http;

/**
 * Texts of the result codes that ResultException carries.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case 21:
                return "登录已失效，请重新登录";
            case 108:
                return "请求未通过";
            default:
                return "未知错误(" + code + ")";
        }
    }
}
