/*
 * Request adding an authorization code string to the trade code passed to the base class.
 */
package com.lannevik.isme.bean.request;

public class ReportQueryReqBean extends ReqBaseInfoBean {
    private String authCode;// 授权码

    public ReportQueryReqBean(String tradeCode, String authCode) {
        super(tradeCode);
        this.authCode = authCode;
    }
}
