/*
 * Carries only the page, as a string; no field here names the user, so that is left to the
 * envelope's token.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of the user's own past queries by authorisation code (trade code 1033); not the same as
 * ReportQueryReqBean, which is the query itself (1029).
 */
public class ReportQueryListReqBean extends ReqBaseInfoBean {
    private String page;// 页码, 从1开始

    public ReportQueryListReqBean(String tradeCode, String page) {
        super(tradeCode);
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
