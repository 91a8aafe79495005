/*
 * Generic envelope: T is the request bean, usually a ReqBaseInfoBean subclass, serialised under
 * "data" next to the token.
 */
package com.lannevik.isme.bean.entity;

import com.lannevik.isme.App;
import com.lannevik.isme.utils.PreferencesUtils;

/**
 * The body of every search.do request except the image uploads: {"token": …, "data": {…}}. The
 * token is the one stored at login, read when the bean is built; before login it is absent, which
 * only the SMS, login, update and authorisation-code query requests accept.
 */
public class SecretRequestBean<T> {
    private String token;// 会话令牌
    private T data;// 请求数据, 内含交易码

    public SecretRequestBean(T reqBean) {
        // The token is read once, here; a bean built before login or logout still carries the old
        // value, so build a fresh one.
        this.token = PreferencesUtils.getString(App.getAppContext(), "token");
        this.data = reqBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
