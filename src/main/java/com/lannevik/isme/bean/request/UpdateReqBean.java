package com.lannevik.isme.bean.request;

/**
 * Holds only the token passed to the base class.
 */
public class UpdateReqBean extends ReqBaseInfoBean{
    public UpdateReqBean(String token) {
        super(token);
    }
}
