/*
 * Same shape as ReqBaseInfoBean with one constructor; the trade code is the only field set.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks the sample and protocol page addresses and the share text (trade code 1007); carries nothing
 * beyond the trade code.
 */
public class InfoReqBean extends ReqBaseInfoBean {

    public InfoReqBean(String tradeCode) {
        super(tradeCode);
    }
}
