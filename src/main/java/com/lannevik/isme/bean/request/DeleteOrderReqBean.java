/*
 * Request carrying an order id with the trade code; orderId is set only in the constructor.
 */
package com.lannevik.isme.bean.request;

public class DeleteOrderReqBean extends ReqBaseInfoBean {
    private String orderId;

    public DeleteOrderReqBean(String tradeCode, String orderId) {
        super(tradeCode);
        this.orderId = orderId;
    }
}
