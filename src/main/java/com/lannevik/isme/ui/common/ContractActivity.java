/*
 * Contact screen: tapping either phone TextView opens the dialer prefilled with a fixed number.
 * The listeners are attached in onCreate right after ButterKnife.bind, which fills tv_mobile and
 * tv_phone.
 */
package com.lannevik.isme.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;

public class ContractActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(toolbar, R.string.contract);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tv_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone("10000000000");
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone("0000-00000000");
            }
        });
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call. The number is appended
        // to "tel:" as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // With NEW_TASK the dialer is started in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
