package com.lannevik.isme.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxThreadUtils {

    private RxThreadUtils() {
    }

    /**
     * The request runs on the IO scheduler and everything after this step on the main thread, so
     * later stages may touch views and show toasts.
     */
    public static <T> Observable.Transformer<T, T> convert() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
