/*
 * Builds, once per process, the Retrofit proxy that every backend call goes through, and exposes
 * it both raw through getService and as one thin wrapper per endpoint. getInstance creates the
 * instance lazily under a class lock, and the constructor reads the base URL and wires the OkHttp
 * client, the RxJava call adapter and the Gson converter. Each wrapper forwards its request bean
 * unchanged to the matching SearchApi method and returns a cold Observable, so no request leaves
 * until a caller subscribes. Every reply is parsed into a ResponseBean whose data type is fixed by
 * the wrapper's return type.
 */
package com.lannevik.isme.http;

import com.lannevik.isme.AppConstants;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.bean.response.AuthNameRespBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.bean.response.ImageRespBean;
import com.lannevik.isme.bean.response.IndexRespBean;
import com.lannevik.isme.bean.response.InfoRespBean;
import com.lannevik.isme.bean.response.LoginRespBean;
import com.lannevik.isme.bean.response.LogoutRespBean;
import com.lannevik.isme.bean.response.MsgRespBean;
import com.lannevik.isme.bean.response.MsgVerificationRespBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.bean.response.OrderDetailRespBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.bean.response.PayRespBean;
import com.lannevik.isme.bean.response.PriceRespBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;
import com.lannevik.isme.bean.response.ReportQueryRespBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.bean.response.ValidCodeRespBean;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.http.cache.CacheInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The shared ApiClient instance: one Retrofit SearchApi over an OkHttp client whose
 * CacheInterceptor keeps text replies for offline use. The backend's base URL is the system
 * property {@link AppConstants#SERVER_PROPERTY}, by default this machine.
 */
public class ApiClient {
    /**
     * Null until the first getInstance or getService call, and never replaced afterwards.
     */
    private static ApiClient instance;
    /**
     * The proxy that Retrofit generates from SearchApi; it is final, so all calls share one OkHttp
     * client, its connection pool and its interceptor.
     */
    private final SearchApi service;

    /**
     * Private so that only getInstance can build the single instance.
     */
    private ApiClient() {
        // A request that cannot connect within 15 seconds, or receives no data for 20 seconds
        // while reading, fails with an IOException that reaches the subscriber through onError.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CacheInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The property is read only here, so setting it after the first getInstance call has no
        // effect; Retrofit also rejects a base URL whose path does not end in a slash, which would
        // make this constructor throw.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty(AppConstants.SERVER_PROPERTY, AppConstants.DEFAULT_SERVER))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SearchApi.class);
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot build two
     * clients; each later call still takes the lock but only returns the stored instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Static shortcut for callers that need a SearchApi method with no wrapper here; like
     * getInstance, it builds the instance on first use.
     */
    public static SearchApi getService() {
        return getInstance().service;
    }

    /**
     * Wrapper names differ from the SearchApi names, for example authCodeList calls fetchAuthCode;
     * the wrappers add nothing beyond forwarding, so the request behaviour lives in SearchApi's
     * annotations.
     */
    public Observable<ResponseBean<AuthCodeRespBean>> authCodeList(SecretRequestBean request) {
        return service.fetchAuthCode(request);
    }

    public Observable<ResponseBean<AuthCodeOpreRespBean>> authCodeManage(SecretRequestBean request) {
        return service.fetchAuthCodeOpre(request);
    }

    /**
     * One of three wrappers that take an ImageRequestEntity instead of a SecretRequestBean; the
     * other two are requestImage and recognizeOcr.
     */
    public Observable<ResponseBean<AuthNameRespBean>> authName(ImageRequestEntity request) {
        return service.fetchAuthName(request);
    }

    public Observable<ResponseBean<ReportDetailRespBean>> getReportDetail(SecretRequestBean request) {
        return service.fetchReportDetail(request);
    }

    public Observable<ResponseBean<ReportQueryListRespBean>> getReportList(SecretRequestBean request) {
        return service.queryReportList(request);
    }

    public Observable<ResponseBean<ReportRespBean>> getReport(SecretRequestBean request) {
        return service.fetchReport(request);
    }

    public Observable<ResponseBean<ReportRecordRespBean>> getReportRecords(SecretRequestBean request) {
        return service.fetchReportRecord(request);
    }

    public Observable<ResponseBean<ImageRespBean>> requestImage(ImageRequestEntity request) {
        return service.fetchImage(request);
    }

    public Observable<ResponseBean<IndexRespBean>> getIndex(SecretRequestBean request) {
        return service.fetchIndex(request);
    }

    public Observable<ResponseBean<InfoRespBean>> getInfo(SecretRequestBean request) {
        return service.fetchInfo(request);
    }

    /**
     * As with every wrapper, subscribing twice to the returned Observable sends the request twice.
     */
    public Observable<ResponseBean<LoginRespBean>> login(SecretRequestBean request) {
        return service.login(request);
    }

    public Observable<ResponseBean<ValidCodeRespBean>> getValidCode(SecretRequestBean request) {
        return service.fetchValidCode(request);
    }

    public Observable<ResponseBean<LogoutRespBean>> logout(SecretRequestBean request) {
        return service.logout(request);
    }

    public Observable<ResponseBean<MsgRespBean>> getMsg(SecretRequestBean request) {
        return service.fetchMsg(request);
    }

    public Observable<ResponseBean<MsgVerificationRespBean>> verifyMsg(SecretRequestBean request) {
        return service.verifyMsg(request);
    }

    public Observable<ResponseBean<OCRRespBean>> recognizeOcr(ImageRequestEntity request) {
        return service.fetchOcr(request);
    }

    public Observable<ResponseBean<PayRespBean>> pay(SecretRequestBean request) {
        return service.pay(request);
    }

    public Observable<ResponseBean<PriceRespBean>> getPrice(SecretRequestBean request) {
        return service.fetchPrice(request);
    }

    public Observable<ResponseBean<ReportQueryRespBean>> queryReport(SecretRequestBean request) {
        return service.queryReport(request);
    }

    public Observable<ResponseBean<DeleteOrderRespBean>> deleteOrder(SecretRequestBean request) {
        return service.deleteOrder(request);
    }

    public Observable<ResponseBean<CancelOrderRespBean>> cancelOrder(SecretRequestBean request) {
        return service.cancelOrder(request);
    }

    public Observable<ResponseBean<OrderRespBean>> order(SecretRequestBean request) {
        return service.fetchOrder(request);
    }

    public Observable<ResponseBean<OrderDetailRespBean>> orderDetail(SecretRequestBean request) {
        return service.fetchOrderDetail(request);
    }

    public Observable<ResponseBean<RepayRespBean>> repay(SecretRequestBean request) {
        return service.repay(request);
    }

    public Observable<ResponseBean<NotificationRespBean>> queryNotifications(SecretRequestBean request) {
        return service.fetchNotification(request);
    }

    public Observable<ResponseBean<NotifiModifyRespBean>> updateNotification(SecretRequestBean request) {
        return service.modifyNotification(request);
    }
}
