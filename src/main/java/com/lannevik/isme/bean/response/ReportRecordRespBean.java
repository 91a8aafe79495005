/*
 * Response holding a list of report records, each with company name, export date and view date
 * stored as strings.
 */
package com.lannevik.isme.bean.response;

import java.util.ArrayList;

public class ReportRecordRespBean {
    /**
     * Stays null until setRecordList is called; the getter returns this same list object, so
     * changes made through it show up in this bean.
     */
    private ArrayList<ReportRecordItem> recordList;

    public ArrayList<ReportRecordItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(ArrayList<ReportRecordItem> recordList) {
        this.recordList = recordList;
    }

    /**
     * Inner class, not static, so each item can only be created through an enclosing
     * ReportRecordRespBean instance; its date fields are strings with no format enforced here.
     */
    public class ReportRecordItem {
        private String companyName;    // 被查询企业名
        private String exportDate;    //导出日期
        private String viewDate;        //查询日期


        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getViewDate() {
            return viewDate;
        }

        public void setViewDate(String viewDate) {
            this.viewDate = viewDate;
        }

        public String getExportDate() {
            return exportDate;
        }

        public void setExportDate(String exportDate) {
            this.exportDate = exportDate;
        }
    }
}
