/*
 * Static about screen: getLayoutId supplies the layout, and initViews only sets the toolbar title
 * through BaseActivity's initToolbar.
 */
package com.lannevik.isme.ui.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    /**
     * initViews passes this to initToolbar, so the field must already be bound when initViews
     * runs.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.about_me);
    }
}
