package com.lannevik.isme.utils;

import android.util.Log;

/**
 * 日志。Set LOG_ENABLE to false to silence the app's own logging.
 */
public class Logger {

    public static boolean LOG_ENABLE = true;

    private Logger() {
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (LOG_ENABLE) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
