/*
 * Holds one order's report reply: the page html, its authorisation code, the share texts and the
 * failure count, all strings.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the report of one order (1017). html is empty while no report exists; repeat counts the
 * failed attempts to make it, and "3" means the order should be refunded.
 */
public class ReportDetailRespBean {
    /**
     * A string count, so compare it with "3" as text; "03" or a number would not match.
     */
    private String repeat;// 失败次数
    private String html;// 报告页面
    /**
     * The authorisation code that lets others open this report through a query by code.
     */
    private String code;// 授权码
    private String fenxiang;// 分享文案
    /**
     * Text for an SMS share with a short link inside, while fenxiang is the general share text.
     */
    private String duanxinglianjie;// 短信分享内容(含短链接)

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFenxiang() {
        return fenxiang;
    }

    public void setFenxiang(String fenxiang) {
        this.fenxiang = fenxiang;
    }

    public String getDuanxinglianjie() {
        return duanxinglianjie;
    }

    public void setDuanxinglianjie(String duanxinglianjie) {
        this.duanxinglianjie = duanxinglianjie;
    }
}
