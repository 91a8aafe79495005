/*
 * Pairs one model with one view, both fixed at construction. wrap and showError are static so code
 * without a presenter can reuse the same chain and the same failure toasts. onError and
 * onCompleted are the two ends of a request, and both dismiss the view's loading dialog.
 */
package com.lannevik.isme.base.mvp;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.http.exception.NetWorkException;
import com.lannevik.isme.http.exception.ResultException;
import com.lannevik.isme.http.transform.NetworkCheckTransformer;
import com.lannevik.isme.http.transform.ResultTransformer;
import com.lannevik.isme.utils.RxThreadUtils;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

/**
 * Presenter of a contract: holds its model and view. wrap() chains a model call (thread switch,
 * network check, unwrap of ResponseBean), as UpdateHelper's check too; onError and onCompleted end it.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    private final M model;
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    protected M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public static <K> Observable<K> wrap(Observable<ResponseBean<K>> observable) {
        // The order matters: the thread switch comes first, then the network check, then
        // ResultTransformer turns the ResponseBean stream into a stream of its K payload.
        return observable.compose(RxThreadUtils.<ResponseBean<K>>convert())
                .compose(NetworkCheckTransformer.<ResponseBean<K>>transformer())
                .compose(ResultTransformer.<ResponseBean<K>, K>transformer());
    }

    public void onError(Throwable throwable) {
        showError(throwable);
        view.dismissLoadingDialog();
    }

    /** The toast for a failed call, here and in UpdateHelper. */
    public static void showError(Throwable throwable) {
        // Checked from most to least specific: no network, timeout, HTTP status error, then a
        // failed result whose message is shown as it is, and anything else as a generic network
        // error.
        if (throwable instanceof NetWorkException) {
            App.showToast(R.string.no_net);
        } else if (throwable instanceof SocketTimeoutException) {
            App.showToast(R.string.no_net_weak);
        } else if (throwable instanceof HttpException) {
            App.showToast(R.string.server_error);
        } else if (throwable instanceof ResultException) {
            App.showToast(throwable.getLocalizedMessage());
        } else {
            App.showToast(R.string.net_error);
        }
    }

    public void onCompleted() {
        view.dismissLoadingDialog();
    }
}
