/*
 * Sets up the process-wide state that the rest of the app reads through static calls. onCreate
 * stores the application context, starts the image cache, registers the WeChat API, starts Umeng
 * and Bugly, and registers the package receiver. getAppContext, getWxApi and both toast helpers
 * only return or use fields set in onCreate, so they work only after it has run.
 */
package com.lannevik.isme;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.lannevik.isme.helper.FrescoHelper;
import com.lannevik.isme.receiver.InstallReceiver;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: keeps the static context, shows toasts, holds the WeChat API, and starts
 * Fresco, Umeng and Bugly.
 */
public class App extends Application {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static IWXAPI sWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it in a static field
        // keeps no activity alive.
        sContext = getApplicationContext();
        FrescoHelper.getInstance().initCache(this);
        // The third argument asks the WeChat SDK to check the app signature; registerApp must use
        // the same id before any WeChat call.
        sWxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, true);
        sWxApi.registerApp(AppConstants.WX_APP_ID);
        UMConfigure.init(this, AppConstants.UMENG_APP_KEY, AppConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        Bugly.init(this, AppConstants.BUGLY_APP_ID, false);
        registerInstallReceiver();
    }

    /** From Android 8 package broadcasts reach only receivers registered at run time. */
    private void registerInstallReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
            packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
            packages.addDataScheme("package");
            registerReceiver(new InstallReceiver(), packages);
        }
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static IWXAPI getWxApi() {
        return sWxApi;
    }

    /**
     * Both overloads use the short duration and depend on sContext, which onCreate sets.
     */
    public static void showToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@StringRes int resId) {
        Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show();
    }
}
