/*
 * Static discount-rules page: it shows activity_rule and sets the toolbar title, and does nothing
 * more.
 */
package com.lannevik.isme.ui.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;

public class DiscountRuleActivity extends BaseActivity {

    /**
     * initToolbar receives this field, so binding must happen before initViews.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.rule_title);
    }
}
