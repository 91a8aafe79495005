package com.lannevik.isme.bean.request;

/**
 * Adds no fields; only the token reaches the base class.
 */
public class AuthNameImageReqBean extends ReqBaseInfoBean {

    public AuthNameImageReqBean(String token) {
        super(token);
    }
}
