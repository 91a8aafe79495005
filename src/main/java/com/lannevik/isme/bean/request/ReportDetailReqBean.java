/*
 * Request bean naming the order whose report is wanted; OrderDetailReqBean uses the same order
 * number to ask for the order itself.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks the report of one order (trade code 1017).
 */
public class ReportDetailReqBean extends ReqBaseInfoBean {
    private String orderNo;// 订单号

    public ReportDetailReqBean(String tradeCode, String orderNo) {
        super(tradeCode);
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
