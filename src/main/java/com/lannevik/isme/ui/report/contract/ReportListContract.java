/*
 * Defines the contract for the report list screen, in the same shape as the detail contract. It
 * has one model request that returns an Observable of the wrapped list response and one view
 * callback for the list bean. An abstract presenter's loadReportList ties the two together.
 */
package com.lannevik.isme.ui.report.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface ReportListContract {

    interface ReportListModel extends BaseModel {
        Observable<ResponseBean<ReportQueryListRespBean>> requestReportList(SecretRequestBean secretRequestBean);
    }

    interface ReportListView extends BaseView {
        void showReportList(ReportQueryListRespBean bean);
    }

    abstract class ReportListPresenter extends BasePresenter<ReportListModel, ReportListView> {
        public ReportListPresenter(ReportListModel reportListModel, ReportListView reportListView) {
            super(reportListModel, reportListView);
        }

        public abstract void loadReportList(SecretRequestBean secretRequestBean);
    }

}
