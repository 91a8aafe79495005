/*
 * Sent after MsgReqBean, with the same phone number and the code the user typed. Both are strings,
 * so a code with leading zeros keeps them.
 */
package com.lannevik.isme.bean.request;

/**
 * Checks the SMS code entered on the report form (trade code 1013).
 */
public class MsgVerificationReqBean extends ReqBaseInfoBean {
    private String phone;// 手机号
    private String dynaCode;// 短信验证码

    public MsgVerificationReqBean(String tradeCode, String phone, String dynaCode) {
        super(tradeCode);
        this.phone = phone;
        this.dynaCode = dynaCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDynaCode() {
        return dynaCode;
    }

    public void setDynaCode(String dynaCode) {
        this.dynaCode = dynaCode;
    }
}
