/*
 * Compile-time strings shared by the app: the cache folder, the backend property and its fallback
 * address, and the SDK ids that App.onCreate passes on.
 */
package com.lannevik.isme;

/**
 * Constants of the app. The SDK ids are the release build's to set; the backend's address is
 * the setting read by ApiClient.
 */
public final class AppConstants {
    /** Folder of the HTTP file cache under the app's cache dir. */
    public static final String HTTP_PATH_PREFIX = "/http";

    /** System property that points the app at its backend; the default is this machine. */
    public static final String SERVER_PROPERTY = "isme.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    public static final String WX_APP_ID = "wx_isme_app_id";
    public static final String UMENG_APP_KEY = "isme_umeng_app_key";
    public static final String BUGLY_APP_ID = "isme_bugly_app_id";
    public static final String CHANNEL = "official";

    /**
     * Private constructor, so the class only holds constants and is never instantiated.
     */
    private AppConstants() {
    }
}
