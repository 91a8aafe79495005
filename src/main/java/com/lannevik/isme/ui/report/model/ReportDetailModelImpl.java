/*
 * Fetches a report's detail by passing the request bean to the ApiClient singleton. It returns
 * that Observable as is and adds no mapping or error handling of its own.
 */
package com.lannevik.isme.ui.report.model;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.report.contract.ReportDetailContract;

import rx.Observable;

public class ReportDetailModelImpl implements ReportDetailContract.ReportDetailModel {
    @Override
    public Observable<ResponseBean<ReportDetailRespBean>> requestReportDetail(SecretRequestBean secretRequestBean) {
        return ApiClient.getInstance()
                .getReportDetail(secretRequestBean);
    }
}
