package com.lannevik.isme.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Standard Base64 on one line (no line breaks), as the server expects for images. Null gives
     * null.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
