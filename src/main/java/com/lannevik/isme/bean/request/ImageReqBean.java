package com.lannevik.isme.bean.request;

/**
 * Adds no fields of its own; the trade code goes straight to the base class.
 */
public class ImageReqBean extends ReqBaseInfoBean {

    public ImageReqBean(String tradeCode) {
        super(tradeCode);
    }
}
