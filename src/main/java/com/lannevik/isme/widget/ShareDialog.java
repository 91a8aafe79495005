/*
 * Bottom share sheet that shows an auth code and offers three share routes plus a cancel button,
 * all handled by one click handler. Share text can come from the constructor, and the displayed
 * content can be replaced by a value saved in preferences. Each share route first logs a click
 * event, then hands the text to WeChat through the app's shared API object, to a QQ activity by
 * explicit intent, or to an SMS app. The dialog dismisses after each route, whether or not it
 * succeeded.
 */
package com.lannevik.isme.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.utils.DisplayUtil;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.utils.UMCountUtil;

/**
 * @desc 分享弹出框
 */

public class ShareDialog extends Dialog implements View.OnClickListener{

    private Activity activity;
    /**
     * Sent through the WeChat and QQ routes. The SMS route sends smsContent instead.
     */
    private String shareText;
    private String smsContent;
    private String authCode;

    public ShareDialog(@NonNull Activity context, String authCode, String shareText, String smsContent) {
        super(context, R.style.dialog);
        this.activity = context;
        this.shareText = shareText;
        this.smsContent = smsContent;
        this.authCode = authCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is set to the full screen and gravity to the bottom, so the sheet spans the screen
        // edge to edge at its foot.
        wl.width = DisplayUtil.getScreenWidth(activity);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);

        TextView shareWechatView = findViewById(R.id.tv_share_wechat);
        TextView shareQQView = findViewById(R.id.tv_share_qq);
        TextView shareMessageView = findViewById(R.id.tv_share_message);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView authCodeView = findViewById(R.id.tv_authCode);
        TextView contentView = findViewById(R.id.tv_share_content);

        authCodeView.setText(authCode);
        // The stored value under "share_content" only replaces the layout's text when it is
        // non-empty. It is used for display only and is not what gets shared.
        String content = PreferencesUtils.getString(activity,"share_content");
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }

        shareWechatView.setOnClickListener(this);
        shareQQView.setOnClickListener(this);
        shareMessageView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_share_wechat:
                UMCountUtil.getInstance().clickEvent(activity,"share_wechat","share_wechat","1");
                shareToWechat(shareText);
                dismiss();
                break;
            case R.id.tv_share_qq:
                UMCountUtil.getInstance().clickEvent(activity,"share_qq","share_qq","1");
                //分享至QQ
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                intent.setPackage("com.tencent.mobileqq");
                intent.setClassName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity,"未安装QQ，或QQ版本过低！",Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.tv_share_message:
                UMCountUtil.getInstance().clickEvent(activity,"share_msg","share_msg","1");
                // The "smsto:" URI with no number makes the SMS app open with the body prefilled
                // and the recipient left for the user. When no app handles it, a toast is shown.
                Uri smsToUri = Uri.parse("smsto:");
                Intent msgIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                msgIntent.putExtra("sms_body", smsContent);
                try {
                    activity.startActivity(msgIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity,"未找到短信应用！",Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
        }
    }

    /**
     * 分享至微信
     */
    private void shareToWechat(String content) {
        // Builds a plain-text message for a one-to-one chat (WXSceneSession). sendReq only hands
        // the request over, and no result is handled here.
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        App.getWxApi().sendReq(req);
    }

    private String buildTransactionId(String type) {
        // Prefixes the current millisecond time with type, so "text" gives something like
        // "text123456". A null type gives the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
