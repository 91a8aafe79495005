/*
 * Shows a long toast naming the package after it is installed, replaced or removed. The name is
 * the scheme-specific part of the package data URI, and any other action is ignored.
 */
package com.lannevik.isme.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
            Toast.makeText(context, "安装成功" + intent.getData().getSchemeSpecificPart(), Toast.LENGTH_LONG).show();
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REPLACED)) {
            Toast.makeText(context, "替换成功" + intent.getData().getSchemeSpecificPart(), Toast.LENGTH_LONG).show();
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)) {
            Toast.makeText(context, "卸载成功" + intent.getData().getSchemeSpecificPart(), Toast.LENGTH_LONG).show();

        }

    }

}
