/*
 * Request bean naming one order by its number; the same number keys ReportDetailReqBean and
 * ReportRecordReqBean.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks the detail of one order (trade code 1010).
 */
public class OrderDetailReqBean extends ReqBaseInfoBean {
    private String orderNo;// 订单号

    public OrderDetailReqBean(String tradeCode, String orderNo) {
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
