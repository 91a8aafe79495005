/*
 * Turns a ResponseBean into its data payload for use in an RxJava map, with side effects for two
 * response codes. The class has no fields, so one instance is shared through an unchecked cast for
 * every T and K.
 */
package com.lannevik.isme.http.transform;

import android.widget.Toast;

import com.lannevik.isme.App;
import com.lannevik.isme.holder.SessionEndedEvent;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.http.exception.SystemException;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

final class DataExtractor<T extends ResponseBean<K>, K> implements Func1<T, K> {

    private static final DataExtractor instance = new DataExtractor();

    private DataExtractor() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ResponseBean<K>, K> Func1<T, K> getInstance() {
        return (Func1<T, K>) instance;
    }

    /**
     * 这里对应的不同的情况，我们可以通过对 T 进行判断，然后返回不同的数据，或者抛出不同的异常
     */
    @Override
    public K call(T t) {
        K data;

        if (t == null) {
            // A null bean fails the stream with SystemException instead of emitting anything.
            throw new SystemException();
        }
        // Code 000021 posts a SessionEndedEvent, but extraction does not stop and the data is
        // still returned below.
        if ("000021".equals(t.getRspCod())) {
            EventBus.getDefault().post(new SessionEndedEvent(true));
        }
        // 该返回码只提示信息，不返回数据
        if ("000108".equals(t.getRspCod())) {
            // For 000108 the message is shown as a toast and null is emitted downstream in place
            // of the data.
            data = null;
            Toast.makeText(App.getAppContext(), t.getRspMsg(), Toast.LENGTH_SHORT).show();
        } else {
            data = t.getData();
        }
        return data;
    }

}
