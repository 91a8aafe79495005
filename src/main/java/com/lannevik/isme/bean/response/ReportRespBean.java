/*
 * Holds one page of report entries. Each item pairs a report's state with its order's state, so a
 * list row can show a report, a pay prompt or a failure.
 */
package com.lannevik.isme.bean.response;

import java.util.ArrayList;

/**
 * One page of the report list (1006).
 */
public class ReportRespBean {
    /**
     * An ArrayList that is null until set.
     */
    private ArrayList<ReportItemBean> reportList;// 报告列表

    public ArrayList<ReportItemBean> getReportList() {
        return reportList;
    }

    public void setReportList(ArrayList<ReportItemBean> reportList) {
        this.reportList = reportList;
    }

    /**
     * reportStatus 1 no report yet (orderStatus 1 unpaid), 2 generated, 3 failed. validate reads
     * "有效期至 …" or "已过期".
     */
    public static class ReportItemBean {
        private String type;// 报告类型 1:真我 2:真是我 3:真的是我
        /**
         * Read together with orderStatus: a value of 1 with orderStatus 1 means the order is
         * unpaid, so there is no report to show yet.
         */
        private String reportStatus;// 报告状态
        private String orderStatus;// 订单状态
        private String orderNo;// 订单号
        private String searchDate;// 查询日期
        /**
         * Differs from orderNo: the report has its own number, the same kind that the past-query
         * list shows.
         */
        private String reportNo;// 报告编号
        /**
         * Display text only; it gives no date that code could compare against.
         */
        private String validate;// 有效期

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public String getReportNo() {
            return reportNo;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public String getValidate() {
            return validate;
        }

        public void setValidate(String validate) {
            this.validate = validate;
        }
    }
}
