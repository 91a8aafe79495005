/*
 * Implements ReportQueryModel by passing the request unchanged to
 * ApiClient.getInstance().queryReport, a client method named differently from fetchReportQuery,
 * and returning its Observable with no added operators.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportQueryRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.ReportQueryContract;

import rx.Observable;

public class ReportQueryModelImpl implements ReportQueryContract.ReportQueryModel {

    @Override
    public Observable<ResponseBean<ReportQueryRespBean>> fetchReportQuery(SecretRequestBean reportQuery) {
        return ApiClient.getInstance().queryReport(reportQuery);
    }

}
