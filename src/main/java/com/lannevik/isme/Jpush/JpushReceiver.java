/*
 * Handles broadcasts from the JPush push SDK and, when the user taps a push notification, opens a
 * screen chosen by the notification's JSON extras. onReceive compares the intent action against
 * the JPushInterface constants, and only the notification-opened action leads anywhere. That
 * action passes the extras Bundle to onNotificationOpened, which logs the title, alert and extras
 * and then calls openTargetActivity. That method parses the extras as JSON and starts
 * MessageActivity or HTMLActivity depending on its action field. Actions that match none of the
 * listed constants are only logged at debug level.
 */
package com.lannevik.isme.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lannevik.isme.ui.common.HTMLActivity;
import com.lannevik.isme.ui.messageCenter.MessageActivity;
import com.lannevik.isme.utils.Logger;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

                onNotificationOpened(context, bundle);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }


    private void onNotificationOpened(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        Logger.d(TAG, " title : " + title);
        Logger.d(TAG, "message : " + message);
        Logger.d(TAG, "extras : " + extras);

        openTargetActivity(context, bundle);
    }

    /**
     * 打开用户指定页面
     *
     * @param context 上下文
     * @param bundle  通知的额外消息
     */
    private void openTargetActivity(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String target;
        int action;
        int messageType;
        try {
            // Missing keys fall back to optString's empty string and optInt's 0, so an extras
            // object without an action key reaches the switch as 0 and opens nothing. A string
            // that is not valid JSON is logged as a warning and nothing is opened.
            JSONObject jsonObject = new JSONObject(extras);
            target = jsonObject.optString("target");
            action = jsonObject.optInt("action");
            messageType = jsonObject.optInt("messageType");
        } catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        // Example: extras {"action":1,"messageType":2} open MessageActivity with type 2, and
        // {"action":2,"target":<page address>} open HTMLActivity with the target as its URL. Any
        // other action value falls through the switch and does nothing.
        switch (action) {

            case 1: //打开消息列表
                Intent messageIntent = new Intent(context, MessageActivity.class);
                messageIntent.putExtra(MessageActivity.EXTRA_TYPE, messageType);
                // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
                // start an activity from it.
                messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(messageIntent);
                break;
            case 2://打开网页
                Intent pageIntent = new Intent(context, HTMLActivity.class);
                pageIntent.putExtra(HTMLActivity.EXTRA_URL, target);
                pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(pageIntent);
                break;
        }

    }
}
