/*
 * Request bean paging through the read records of the report tied to one order.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of the read records of a report (trade code 1008).
 */
public class ReportRecordReqBean extends ReqBaseInfoBean {
    private String page;// 页码, 从1开始
    private String orderNo;// 订单号

    /**
     * Page first, then order number, both strings: ("1008", "1", orderNo) asks the first page.
     */
    public ReportRecordReqBean(String tradeCode, String page, String orderNo) {
        super(tradeCode);
        this.page = page;
        this.orderNo = orderNo;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
