/*
 * Supplies RxJava transformers that fail a stream with NetWorkException when an item arrives while
 * the network is unreachable. The check runs in doOnNext, so it happens for each emitted item
 * after upstream has produced it, and the throw reaches subscribers as onError. transformer()
 * always rejects offline items, while transformerWithFlag(true) lets items pass whatever the
 * network state.
 */
package com.lannevik.isme.http.transform;

import com.lannevik.isme.App;
import com.lannevik.isme.http.exception.NetWorkException;
import com.lannevik.isme.utils.AppUtil;

import rx.Observable;
import rx.functions.Action1;

/**
 * 在数据发射时检查网络是否可达
 */
public class NetworkCheckTransformer<T> {
    private static NetworkCheckTransformer instance;

    /**
     * Lazily creates the shared instance behind a double-checked lock. The instance has no fields,
     * and each createTransformer call returns a new transformer.
     */
    private static NetworkCheckTransformer getInstance() {
        if (instance == null) {
            synchronized (NetworkCheckTransformer.class) {
                if (instance == null) {
                    instance = new NetworkCheckTransformer();
                }
            }
        }
        return instance;
    }

    /**
     * 检查网络状态
     *
     */
    private Observable.Transformer<T, T> createTransformer(final boolean allowOffline) {
        return new Observable.Transformer<T, T>() {

            @Override
            public Observable<T> call(Observable<T> t) {
                return t.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        // 网络是否处于可达状态
                        if (!AppUtil.isNetworkReachable(App.getAppContext()) && !allowOffline) {
                            throw new NetWorkException();
                        }
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> transformer() {
        return getInstance().createTransformer(false);
    }

    public static <T> Observable.Transformer<T, T> transformerWithFlag(boolean allowOffline) {
        return getInstance().createTransformer(allowOffline);
    }

}
