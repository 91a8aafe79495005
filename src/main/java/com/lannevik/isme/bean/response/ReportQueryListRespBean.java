/*
 * Holds one page of past queries by authorisation code. Each item records the code used, the
 * report type and number, the masked owner name and the time of the query, all as plain strings
 * with getters and setters.
 */
package com.lannevik.isme.bean.response;

import java.util.ArrayList;

/**
 * One page of the user's past queries by authorisation code (1033). The list key keeps the
 * getter's spelling, "searclList".
 */
public class ReportQueryListRespBean {
    /**
     * The field, getter and setter all use searclList, so the reply key and these names must
     * change together, or the list stays null.
     */
    private ArrayList<ReportQueryItem> searclList;// 查询列表

    public ArrayList<ReportQueryItem> getSearclList() {
        return searclList;
    }

    public void setSearclList(ArrayList<ReportQueryItem> searclList) {
        this.searclList = searclList;
    }

    /**
     * One past query: the code used, the report it opened and when.
     */
    public static class ReportQueryItem {
        private String authCode;// 授权码
        private String type;// 报告类型
        private String reportNo;// 报告编号
        /**
         * Arrives already masked, so showing it as given keeps the full name off the screen.
         */
        private String name;// 报告人姓名(脱敏)
        /**
         * A string as sent, not a time value, so it cannot be sorted or compared without parsing.
         */
        private String queryDate;// 查询时间

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReportNo() {
            return reportNo;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQueryDate() {
            return queryDate;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }
    }
}
