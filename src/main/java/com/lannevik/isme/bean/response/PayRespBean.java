package com.lannevik.isme.bean.response;

/**
 * Reply to a new order (1011): the order number and WeChat prepay data. The package value is the fixed
 * "Sign=WXPay", so it is not sent.
 */
public class PayRespBean {
    private String orderId;// 订单号
    private String appid;// 微信应用ID
    private String mchId;// 商户号(partnerId)
    private String prepayId;// 预支付交易会话ID
    private String nonceStr;// 随机字符串
    private String timestamp;// 时间戳(秒)
    private String sign;// 签名

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
