package com.lannevik.isme.bean.request;

/**
 * Holds only the trade code passed to the base class.
 */
public class UpdateReqBean extends ReqBaseInfoBean{
    public UpdateReqBean(String tradeCode) {
        super(tradeCode);
    }
}
