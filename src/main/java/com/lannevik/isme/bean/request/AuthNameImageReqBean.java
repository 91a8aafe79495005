package com.lannevik.isme.bean.request;

/**
 * Adds no fields; only the trade code reaches the base class.
 */
public class AuthNameImageReqBean extends ReqBaseInfoBean {

    public AuthNameImageReqBean(String tradeCode) {
        super(tradeCode);
    }
}
