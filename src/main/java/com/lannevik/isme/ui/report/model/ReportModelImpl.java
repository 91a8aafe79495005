/*
 * Serves both report requests by passing the request bean to the ApiClient singleton and returning
 * its Observable as is. It keeps no fields, so one instance can serve either call, in any order or
 * repeatedly.
 */
package com.lannevik.isme.ui.report.model;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.report.contract.ReportContract;

import rx.Observable;

public class ReportModelImpl implements ReportContract.ReportModel {
    @Override
    public Observable<ResponseBean<ReportRespBean>> requestReport(SecretRequestBean secretRequestBean) {
        return ApiClient.getInstance()
                .getReport(secretRequestBean);
    }

    @Override
    public Observable<ResponseBean<ReportRecordRespBean>> requestReportRecords(SecretRequestBean secretRequestBean) {
        return ApiClient.getInstance()
                .getReportRecords(secretRequestBean);
    }
}
