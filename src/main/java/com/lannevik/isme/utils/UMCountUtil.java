package com.lannevik.isme.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计事件
 */
public class UMCountUtil {

    private static volatile UMCountUtil instance;

    private UMCountUtil() {
    }

    public static UMCountUtil getInstance() {
        if (instance == null) {
            synchronized (UMCountUtil.class) {
                if (instance == null) {
                    instance = new UMCountUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 计数事件。The event id must be registered in the Umeng console to show in reports.
     */
    public void countEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 点击事件: counts eventId with one attribute, e.g. ("share_wechat", "share_wechat", "1").
     */
    public void clickEvent(Context context, String eventId, String key, String value) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put(key, value);
        MobclickAgent.onEvent(context, eventId, attributes);
    }
}
