/*
 * Request bean for one price lookup; it uses the same product codes as PayReqBean's reportType.
 */
package com.lannevik.isme.bean.request;

/**
 * Asks the price of one report type (trade code 1023).
 */
public class PriceReqBean extends ReqBaseInfoBean {
    private String reportType;// 报告类型 1:真我 2:真是我 3:真的是我

    public PriceReqBean(String tradeCode, String reportType) {
        super(tradeCode);
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
