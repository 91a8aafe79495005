/*
 * Implements PriceModel by handing the request to ApiClient.getInstance().getPrice and returning
 * the resulting Observable as is; the class has no fields.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.PriceRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.PriceContract;

import rx.Observable;

public class PriceModelImpl implements PriceContract.PriceModel {

    @Override
    public Observable<ResponseBean<PriceRespBean>> fetchPrice(SecretRequestBean price) {
        return ApiClient.getInstance().getPrice(price);
    }

}
