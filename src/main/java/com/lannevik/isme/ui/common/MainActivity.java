package com.lannevik.isme.ui.common;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;

/**
 * The main screen: the three report types, the query by authorisation code and the drawer to
 * every other screen.
 */
public class MainActivity extends BaseActivity {
    NavigationView nav_view;
    Toolbar mToolbar;
    ImageView img_is_me;
    ImageView img_is_real_me;
    ImageView img_is_real_me_me;
    DrawerLayout drawer;
    ImageView img_report_query;
    EditText et_report_query;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isme;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbar.setTitle(R.string.app_name);
        setSupportActionBar(mToolbar);
    }
}
