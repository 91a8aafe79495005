/*
 * Adds the new order's number to the inherited prepay fields, so one reply both starts payment and
 * identifies the order.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to a new order (1011): the order number and WeChat prepay data, as RepayRespBean. The
 * package value is the fixed "Sign=WXPay", so it is not sent.
 */
public class PayRespBean extends RepayRespBean {
    private String orderId;// 订单号

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
