/*
 * Adds no fields; the constructor passes only the trade code to the base class.
 */
package com.lannevik.isme.bean.request;

public class OCRReqBean extends ReqBaseInfoBean {

    public OCRReqBean(String tradeCode) {
        super(tradeCode);
    }
}
