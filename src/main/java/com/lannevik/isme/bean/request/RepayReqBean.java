/*
 * Request adding an order number to the trade code kept by the base class.
 */
package com.lannevik.isme.bean.request;

public class RepayReqBean extends ReqBaseInfoBean {
    private String orderNo;// 订单号

    public RepayReqBean(String tradeCode, String orderNo) {
        super(tradeCode);
        this.orderNo = orderNo;
    }
}
