/*
 * Mutable holder for one WeChat app payment; every value is a string, matching the string fields
 * of the WeChat SDK's PayReq.
 */
package com.lannevik.isme.bean.entity;

/**
 * The fields of one WeChat app-pay request, copied from a pay or repay reply; partnerId is the
 * reply's mchId and packageValue is always "Sign=WXPay".
 */
public class WXPayEntity {
    private String appId;// 微信应用ID
    private String nonceStr;// 随机字符串
    private String partnerId;// 商户号
    /**
     * Issued for the order placed through trade code 1011 or a repay; it ties the app payment to
     * that order.
     */
    private String prepayId;// 预支付交易会话ID
    private String timeStamp;// 时间戳
    private String packageValue;// 扩展字段
    /**
     * Signature over the other values; changing any of them after copying them from the reply
     * makes WeChat reject the request.
     */
    private String sign;// 签名

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
