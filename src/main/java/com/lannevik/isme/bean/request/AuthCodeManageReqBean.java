/*
 * Request bean that switches one authorisation code on or off.
 */
package com.lannevik.isme.bean.request;

/**
 * Enables or disables an authorisation code (trade code 1005). The list screen passes the order
 * number of the code's report as authCode.
 */
public class AuthCodeManageReqBean extends ReqBaseInfoBean {
    private String authCode;// 授权码(或其报告的订单号)
    private String status;// 1:启用 3:停用

    /**
     * Nothing here checks status, so any value other than "1" or "3" reaches the server unchanged.
     */
    public AuthCodeManageReqBean(String tradeCode, String authCode, String status) {
        super(tradeCode);
        this.authCode = authCode;
        this.status = status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
