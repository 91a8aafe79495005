/*
 * Declares the MVP contract for the report screen. The model returns Observables for a report and
 * for its records. The view gets each decoded bean through a matching show method. The presenter
 * is built from one model and one view, and has one load method per request. Each load call is
 * meant to pair one model request with one show callback.
 */
package com.lannevik.isme.ui.report.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

/**
 * 报告相关
 * ReportModel是Model接口，具备当前View的基础Model功能
 * view扩展自BaseView 具备公共基础View功能
 * Model是数据操作对象，负责处理数据外部来源 Presenter是View和Model的桥梁
 * ReportPresenter作为抽象类，定义逻辑抽象方法，由ReportPresenterImpl实现
 */
public interface ReportContract {

    /**
     * Data source for the report screen. Each call takes the request bean and returns an Observable of the
     * wrapped response.
     */
    interface ReportModel extends BaseModel{
        Observable<ResponseBean<ReportRespBean>> requestReport(SecretRequestBean secretRequestBean);
        Observable<ResponseBean<ReportRecordRespBean>> requestReportRecords(SecretRequestBean secretRequestBean);
    }

    /**
     * Each show method is the success end of one load call: showReport answers loadReport, and
     * showReportRecords answers loadReportRecords.
     */
    interface ReportView extends BaseView{
        void showReport(ReportRespBean bean);
        void showReportRecords(ReportRecordRespBean bean);
    }

    abstract class ReportPresenter extends BasePresenter<ReportModel,ReportView>{
        public ReportPresenter(ReportModel model, ReportView view) {
            super(model, view);
        }
        public abstract void loadReport(SecretRequestBean secretRequestBean);

        public abstract void loadReportRecords(SecretRequestBean secretRequestBean);
    }
}
