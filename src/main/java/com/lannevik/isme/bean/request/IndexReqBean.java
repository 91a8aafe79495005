/*
 * Gives the main-screen call its own request type; it behaves exactly like ReqBaseInfoBean.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks the main screen's data (trade code 1003); carries nothing beyond the trade code.
 */
public class IndexReqBean extends ReqBaseInfoBean {

    public IndexReqBean(String tradeCode) {
        super(tradeCode);
    }
}
