/*
 * Request that names one order by its orderId, plus the trade code handled by the base class.
 */
package com.lannevik.isme.bean.request;

public class CancelOrderReqBean extends ReqBaseInfoBean {
    private String orderId;

    public CancelOrderReqBean(String tradeCode, String orderId) {
        super(tradeCode);
        this.orderId = orderId;
    }
}
