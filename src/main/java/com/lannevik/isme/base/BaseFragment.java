/*
 * Base of the pager's fragments: the root view outlives the fragment's view lifecycle, so when the
 * pager detaches and reattaches a page, onCreateView returns the same view and onViewCreated calls
 * onViewRestored instead of setting it up again. Loading calls go to the host activity when it
 * implements BaseView.
 */
package com.lannevik.isme.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannevik.isme.base.mvp.BaseView;

/**
 * Inflates getLayoutId() once and keeps the root view: initViews runs after the subclass has
 * bound it the first time, onViewRestored when the pager hands the same view back.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private View mRootView;
    /**
     * Set on the first onViewCreated; it tells the first setup apart from a reattach.
     */
    private boolean mInitialized;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void onViewRestored();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mInitialized) {
            onViewRestored();
        } else {
            mInitialized = true;
            initViews();
        }
    }

    @Override
    public void showLoading() {
        // With no activity, or one that is not a BaseView, this does nothing.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).dismissLoadingDialog();
        }
    }
}
