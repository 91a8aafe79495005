/*
 * Request bean for one page of reports under one list tab.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of the report list (trade code 1006). reportType is the list tab, not the product:
 * 1 可查看, 2 未生成, 3 已过期, 4 全部.
 */
public class ReportReqBean extends ReqBaseInfoBean {
    private String pageIndex;// 页码, 从1开始
    private String reportType;// 列表类型

    /**
     * Page first, then tab. These tab values differ from OrderReqBean's, where 4 means completed
     * rather than all, so the two cannot share constants.
     */
    public ReportReqBean(String tradeCode, String pageIndex, String reportType) {
        super(tradeCode);
        this.pageIndex = pageIndex;
        this.reportType = reportType;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
