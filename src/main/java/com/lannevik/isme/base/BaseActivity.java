/*
 * Base of the app's activities: the layout is set and bound before initViews runs, so subclasses
 * can use their bound fields there. It also offers a toolbar setup whose back arrow finishes the
 * activity, and one lazily built loading dialog that presenters show and dismiss through BaseView.
 */
package com.lannevik.isme.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannevik.isme.R;
import com.lannevik.isme.base.mvp.BaseView;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds it with ButterKnife, then hands over to initViews. Also the loading
 * dialog of every contract view.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views exist only once the layout is set,
        // and come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    protected void initToolbar(Toolbar toolbar, @StringRes int title) {
        initToolbarWithTitle(toolbar, getString(title), true, R.drawable.sel_back);
    }

    protected void initToolbarWithTitle(Toolbar toolbar, String title, boolean showBack, @DrawableRes int navIcon) {
        toolbar.setTitle(title);
        if (showBack) {
            toolbar.setNavigationIcon(navIcon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setSupportActionBar(toolbar);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skipped while finishing, since showing a dialog on a closing window can fail, and while
        // already showing, so repeated calls open no second dialog.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so the dialog's window is not left attached.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
