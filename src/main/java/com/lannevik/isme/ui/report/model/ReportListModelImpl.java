/*
 * Fetches the report list by passing the request bean to the ApiClient singleton. It returns the
 * resulting Observable untouched, so every mapping and error handling belongs to the presenter's
 * subscription.
 */
package com.lannevik.isme.ui.report.model;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.report.contract.ReportListContract;

import rx.Observable;

public class ReportListModelImpl implements ReportListContract.ReportListModel {
    @Override
    public Observable<ResponseBean<ReportQueryListRespBean>> requestReportList(SecretRequestBean secretRequestBean) {
        return ApiClient.getInstance()
                .getReportList(secretRequestBean);
    }
}
