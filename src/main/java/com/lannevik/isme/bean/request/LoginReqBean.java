/*
 * Holds a login request: phone, dynamic code, login type, third-party account, the id used when
 * getting the dynamic code, and carrier mark, alongside the trade code and client id handed to the
 * base class.
 */
package com.lannevik.isme.bean.request;

/**
 * Built with the two-argument base constructor, passing clientId as well as the trade code.
 */
public class LoginReqBean extends ReqBaseInfoBean {
    private String phone;// 手机号
    private String dynaCode;// 动态密码
    private String loginType;// 登录方式
    private String thirdAccount;// 第三方账户
    private String uniqueid;// 获取动态密码的第三方标示
    private String subscriber;// 运营商标示

    /**
     * No argument is checked here, so null or empty values pass through as given; tradeCode and
     * clientId go to the base constructor in that order, and the other six are copied into fields.
     */
    public LoginReqBean(String tradeCode, String clientId, String phone, String dynaCode, String loginType,
                        String thirdAccount, String uniqueid, String subscriber) {
        super(tradeCode, clientId);
        this.phone = phone;
        this.dynaCode = dynaCode;
        this.loginType = loginType;
        this.thirdAccount = thirdAccount;
        this.uniqueid = uniqueid;
        this.subscriber = subscriber;
    }

    /**
     * Each getter and setter below reads or replaces one field with no validation, so any value
     * can change after construction.
     */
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

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }
}
