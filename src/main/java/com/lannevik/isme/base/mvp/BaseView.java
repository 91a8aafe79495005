/*
 * Implemented by BaseActivity directly and by BaseFragment through its host activity.
 */
package com.lannevik.isme.base.mvp;

/**
 * What every contract view offers its presenter: the loading dialog shown before a request and
 * dismissed when it ends.
 */
public interface BaseView {
    void showLoading();

    void dismissLoadingDialog();
}
