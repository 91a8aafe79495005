/*
 * Holds one page of authorisation-code entries from the reply. The outer bean only wraps the list,
 * and each nested item gives one code's order number, date, report type and state, all as plain
 * strings with getters and setters.
 */
package com.lannevik.isme.bean.response;

import java.util.List;

/**
 * One page of the user's authorisation codes (1004), one per generated report.
 */
public class AuthCodeRespBean {
    /**
     * Stays null until set, so a reader must not assume a list is present before iterating it.
     */
    private List<AuthCodeItem> authCodeList;// 授权码列表

    public List<AuthCodeItem> getAuthCodeList() {
        return authCodeList;
    }

    public void setAuthCodeList(List<AuthCodeItem> authCodeList) {
        this.authCodeList = authCodeList;
    }

    /**
     * status 1 启用, 2 已失效 (report expired), 3 停用. The code itself is not listed; the order number
     * stands for it.
     */
    public static class AuthCodeItem {
        private String orderNo;// 订单号
        private String creationDate;// 生成日期
        private String type;// 报告类型
        /**
         * Kept as text, so compare it with "1", "2" or "3" as strings rather than as numbers.
         */
        private String status;// 授权码状态

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
