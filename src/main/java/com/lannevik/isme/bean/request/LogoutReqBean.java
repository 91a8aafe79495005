package com.lannevik.isme.bean.request;

/**
 * Carries no fields beyond what the base class keeps from the token.
 */
public class LogoutReqBean extends ReqBaseInfoBean{
    public LogoutReqBean(String token) {
        super(token);
    }
}
