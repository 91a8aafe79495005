/*
 * Exposes one shared transformer that maps a stream of ResponseBean values to their data through
 * DataExtractor. Response-code handling therefore lives in a single place.
 */
package com.lannevik.isme.http.transform;

import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

/**
 * 过滤返回结果获得data数据
 */
public class ResultTransformer<T extends ResponseBean<K>, K> {
    private static ResultTransformer instance;
    
    private ResultTransformer() {
    }

    private static ResultTransformer getInstance() {
        if (instance == null) {
            synchronized (ResultTransformer.class) {
                if (instance == null) {
                    instance = new ResultTransformer();
                }
            }
        }
        return instance;
    }

    public static <T extends ResponseBean<K>, K> Observable.Transformer<T, K> transformer() {
        // The unchecked cast hands back the single transformer field for any T and K requested;
        // neither it nor DataExtractor stores values of those types.
        return (Observable.Transformer<T, K>) getInstance().transformer;
    }

    /**
     * A {@link Observable.Transformer Observable.Transformer} to transform the raw
     * data to {@link ResponseBean#getData() the required data}.
     *
     */
    private final Observable.Transformer<T, K> transformer =
            new Observable.Transformer<T, K>() {

                @Override
                public Observable<K> call(Observable<T> tObservable) {
                    return tObservable
                            // transform the data
                            .map(DataExtractor.<T, K>getInstance());
                }
            };

}
