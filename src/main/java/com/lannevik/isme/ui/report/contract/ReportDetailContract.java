/*
 * Defines the contract for one report's detail screen. The model turns a request bean into an
 * Observable of the wrapped detail response. The presenter's loadReportDetail feeds the result to
 * the view's showReportDetail. The base class constructor takes and holds the model and the view.
 */
package com.lannevik.isme.ui.report.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface ReportDetailContract {

    interface ReportDetailModel extends BaseModel{
        Observable<ResponseBean<ReportDetailRespBean>> requestReportDetail(SecretRequestBean secretRequestBean);
    }

    interface ReportDetailView extends BaseView{
        void showReportDetail(ReportDetailRespBean bean);
    }

    abstract class ReportDetailPresenter extends BasePresenter <ReportDetailModel, ReportDetailView>{
        public ReportDetailPresenter(ReportDetailModel model, ReportDetailView view) {
            super(model, view);
        }

        public abstract void loadReportDetail(SecretRequestBean secretRequestBean);
    }
}
