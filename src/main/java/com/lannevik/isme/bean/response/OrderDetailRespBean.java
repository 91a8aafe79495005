/*
 * Holds every field of one order's detail reply as a string, prices and dates included, with plain
 * accessors and no parsing. The two status fields answer different questions. Code that branches
 * on the order's state should read status, and use orderStatus only for its label.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the detail of one order (1010). status is the numeric order status (1 to 5) while
 * orderStatus is a text, "未过期" or "已过期", for a finished order. The dates stay empty until the
 * order reaches them.
 */
public class OrderDetailRespBean {
    private String orderNo;// 订单号
    private String type;// 报告类型
    /**
     * Prices are strings, so any sum needs parsing first; the format, such as decimal places, is
     * whatever the reply sends.
     */
    private String vipPrice;// 会员价格
    /**
     * The amount charged, kept apart from vipPrice and originalPrice so that all three can be
     * shown.
     */
    private String payPrice;// 实付款
    private String originalPrice;// 原价
    private String createDate;// 创建时间
    private String payDate;// 付款时间
    private String reportGeneratedDate;// 报告生成时间
    /**
     * The end of the report's validity; orderSurplusTime gives the same deadline as time left
     * rather than as a date.
     */
    private String reportOverDate;// 报告失效时间
    private String applyRefundDate;// 申请退款时间
    private String refundDate;// 退款时间
    /**
     * Kept as a string even though its values are numbers, so compare it with "1" to "5" as text.
     */
    private String status;// 订单状态
    private String orderStatus;// 报告是否过期
    /**
     * Text as sent, not a count, so it cannot be used in arithmetic without parsing.
     */
    private String orderSurplusTime;// 剩余有效期

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getReportGeneratedDate() {
        return reportGeneratedDate;
    }

    public void setReportGeneratedDate(String reportGeneratedDate) {
        this.reportGeneratedDate = reportGeneratedDate;
    }

    public String getReportOverDate() {
        return reportOverDate;
    }

    public void setReportOverDate(String reportOverDate) {
        this.reportOverDate = reportOverDate;
    }

    public String getApplyRefundDate() {
        return applyRefundDate;
    }

    public void setApplyRefundDate(String applyRefundDate) {
        this.applyRefundDate = applyRefundDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSurplusTime() {
        return orderSurplusTime;
    }

    public void setOrderSurplusTime(String orderSurplusTime) {
        this.orderSurplusTime = orderSurplusTime;
    }
}
