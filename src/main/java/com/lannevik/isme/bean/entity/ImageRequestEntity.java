/*
 * Envelope serialised as the body of image-bearing requests: the constructor copies the stored
 * session token, wraps the trade-code bean and carries the photo as a Base64 string. The token is
 * a snapshot, so a later login does not change an entity already built.
 */
package com.lannevik.isme.bean.entity;

import com.lannevik.isme.App;
import com.lannevik.isme.bean.request.ReqBaseInfoBean;
import com.lannevik.isme.utils.PreferencesUtils;

/**
 * The body of a request that carries a picture (photo upload, real-name check, ID-card
 * recognition): {"token": …, "data": {…}, "image": "<Base64 JPEG>"}. The token is read at
 * construction, as in SecretRequestBean.
 */
public class ImageRequestEntity {
    private String token;// 会话令牌
    private ReqBaseInfoBean data;// 请求数据, 内含交易码
    private String image;// 图片Base64

    public ImageRequestEntity(ReqBaseInfoBean reqBean, String imageBase64) {
        // Reads the "token" preference through the application context, so App.onCreate must have
        // run.
        this.token = PreferencesUtils.getString(App.getAppContext(), "token");
        this.data = reqBean;
        this.image = imageBase64;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ReqBaseInfoBean getData() {
        return data;
    }

    public void setData(ReqBaseInfoBean data) {
        this.data = data;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
