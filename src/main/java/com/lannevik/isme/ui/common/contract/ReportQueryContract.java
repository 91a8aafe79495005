/*
 * Declares the report-query feature's contract: ReportQueryModel returns an Observable
 * ResponseBean of ReportQueryRespBean for a SecretRequestBean, and ReportQueryPresenter leaves
 * loadReportQuery abstract for a subclass that can run that query and pass the result to
 * showReportQuery.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportQueryRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface ReportQueryContract {
    public interface ReportQueryModel extends BaseModel {
        /**
         * Implemented by ReportQueryModelImpl through ApiClient.queryReport, which receives the
         * request unchanged.
         */
        Observable<ResponseBean<ReportQueryRespBean>> fetchReportQuery(SecretRequestBean reportQuery);
    }

    public interface ReportQueryView extends BaseView {
        void showReportQuery(ReportQueryRespBean reportQuery);
    }

    public abstract class ReportQueryPresenter extends BasePresenter<ReportQueryModel, ReportQueryView> {

        public ReportQueryPresenter(ReportQueryModel model, ReportQueryView view) {
            super(model, view);
        }

        public abstract void loadReportQuery(SecretRequestBean reportQuery);
    }
}
