/*
 * Receives WeChat's payment result when WeChat launches this activity. Both a first start and a
 * re-delivered intent go through the app's shared IWXAPI, which calls onResp back. The result code
 * is posted as a string on the default EventBus for whichever subscriber is registered. The
 * activity finishes either way.
 */
package com.lannevik.isme.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannevik.isme.App;
import com.lannevik.isme.holder.StringHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat starts this screen (its name is WeChat's convention) with the pay response.
 * The error code goes out as a StringHolder ("0" paid, "-1" failed, "-2" cancelled) to the screen
 * that started the payment; this screen shows nothing and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent sees the new response, not the
        // first one.
        setIntent(intent);
        handle(intent);
    }

    /** An intent that is not WeChat's leaves nothing to wait for. */
    private void handle(Intent intent) {
        if (!App.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new StringHolder(String.valueOf(resp.errCode)));
        finish();
    }
}
