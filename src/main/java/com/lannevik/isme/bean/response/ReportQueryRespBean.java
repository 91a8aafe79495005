/*
 * Holds the query-by-code reply; read status first, then html or type depending on it.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to a query by authorisation code (1029). status "01" carries the report html; status "02"
 * is a refusal whose type says why: 01 无效, 02 已过期, 03 超过查询次数, 05 已停用.
 */
public class ReportQueryRespBean {
    private String status;// 01:成功 02:失败
    private String type;// 失败原因
    /**
     * Meant for status "01"; on a refusal, read type instead to say why.
     */
    private String html;// 报告页面

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
