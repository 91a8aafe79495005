package com.lannevik.isme.bean.request;

/**
 * Carries no fields beyond the trade code that the base class keeps.
 */
public class LogoutReqBean extends ReqBaseInfoBean{
    public LogoutReqBean(String tradeCode) {
        super(tradeCode);
    }
}
