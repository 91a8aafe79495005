/*
 * Request bean for paging through the orders of one list tab; both values are strings.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of the order list (trade code 1009). reportType is the list tab: 1 待付款, 2 异常订单,
 * 3 退款订单, 4 已完成, 5 全部.
 */
public class OrderReqBean extends ReqBaseInfoBean {
    private String pageNo;// 页码, 从1开始
    private String reportType;// 列表类型

    /**
     * The page comes first, then the tab: ("1009", "1", "5") asks the first page of all orders.
     */
    public OrderReqBean(String tradeCode, String pageNo, String reportType) {
        super(tradeCode);
        this.pageNo = pageNo;
        this.reportType = reportType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
