package com.lannevik.isme.bean.request;

/**
 * Adds no fields of its own; the token goes straight to the base class.
 */
public class ImageReqBean extends ReqBaseInfoBean {

    public ImageReqBean(String token) {
        super(token);
    }
}
