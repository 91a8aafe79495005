/*
 * Carries the phone number that a login SMS code request needs, on top of the trade code and
 * client id that ReqBaseInfoBean holds.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks for a login SMS code (trade code 1001); built with the two-argument base constructor, like
 * LoginReqBean.
 */
public class SendCodeReqBean extends ReqBaseInfoBean {
    private String phone;// 手机号

    public SendCodeReqBean(String tradeCode, String clientId, String phone) {
        super(tradeCode, clientId);
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
