/*
 * Request bean carrying the phone number next to the trade code; the code the user then receives
 * is checked through MsgVerificationReqBean with the same phone.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks an SMS code for the phone entered on the report form (trade code 1012).
 */
public class MsgReqBean extends ReqBaseInfoBean {
    private String phone;// 手机号

    public MsgReqBean(String tradeCode, String phone) {
        super(tradeCode);
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
