package com.lannevik.isme.utils;

import android.content.Context;
import android.widget.Toast;

import com.lannevik.isme.App;
import com.lannevik.isme.bean.entity.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付。The result comes back to wxapi.WXPayEntryActivity, which posts it as a StringHolder
 * ("0" is paid).
 */
public class PayUtils {

    /**
     * Hands the server's prepay data to the WeChat app. Shows a toast and sends nothing when
     * WeChat is not installed; shows a toast when WeChat refuses the request (for example a
     * field is missing).
     */
    public void doWXPay(Context context, WXPayEntity entity) {
        IWXAPI api = App.getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = entity.getAppId();
        req.partnerId = entity.getPartnerId();
        req.prepayId = entity.getPrepayId();
        req.nonceStr = entity.getNonceStr();
        req.timeStamp = entity.getTimeStamp();
        req.packageValue = entity.getPackageValue();
        req.sign = entity.getSign();
        if (!api.sendReq(req)) {
            Toast.makeText(context, "微信支付调起失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
