/*
 * Hosts the home screen and the navigation drawer, and keeps data cached for other screens up to
 * date. initViews wires the clickable images and the drawer to this activity, registers it on
 * EventBus, then asks the index and info presenters for data. Their callbacks, showIndex and
 * showInfo, copy prices and URLs into preferences for other screens to read. Events posted by
 * other screens reload the index, except SessionEndedEvent, which, like a logout reply, overwrites
 * the token and restarts at login. The EventBus registration made in initViews is undone in
 * onDestroy.
 */
package com.lannevik.isme.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.IndexReqBean;
import com.lannevik.isme.bean.request.InfoReqBean;
import com.lannevik.isme.bean.request.LogoutReqBean;
import com.lannevik.isme.bean.response.IndexRespBean;
import com.lannevik.isme.bean.response.InfoRespBean;
import com.lannevik.isme.bean.response.LogoutRespBean;
import com.lannevik.isme.helper.update.UpdateHelper;
import com.lannevik.isme.holder.CodeQueriedEvent;
import com.lannevik.isme.holder.IntHolder;
import com.lannevik.isme.holder.OrdersChangedEvent;
import com.lannevik.isme.holder.SessionEndedEvent;
import com.lannevik.isme.holder.TripleStringHolder;
import com.lannevik.isme.ui.auth.AuthNameActivity;
import com.lannevik.isme.ui.authCode.AuthCodeActivity;
import com.lannevik.isme.ui.common.contract.IndexContract;
import com.lannevik.isme.ui.common.contract.InfoContract;
import com.lannevik.isme.ui.common.contract.LogoutContract;
import com.lannevik.isme.ui.common.presenter.IndexPresenter;
import com.lannevik.isme.ui.common.presenter.InfoPresenter;
import com.lannevik.isme.ui.common.presenter.LogoutPresenter;
import com.lannevik.isme.ui.messageCenter.MessageActivity;
import com.lannevik.isme.ui.order.MyOrderActivity;
import com.lannevik.isme.ui.report.MyReportActivity;
import com.lannevik.isme.ui.report.ReportQueryActivity;
import com.lannevik.isme.ui.sample.ReportSampleActivity;
import com.lannevik.isme.utils.FacePhotoUtil;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.DiscountDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the three report types, the query by authorisation code and the drawer to
 * every other screen.
 */
public class MainActivity extends BaseActivity implements IndexContract.IndexView, InfoContract.InfoView,
        LogoutContract.LogoutView, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Used both as the camera request code and as the permission request code, so onActivityResult
     * and onRequestPermissionsResult match the same value.
     */
    private static final int REQUEST_CODE_AUTH_NAME_PHOTO = 102;
    /**
     * These views are used in initViews without null checks, so they must be assigned before it
     * runs.
     */
    NavigationView nav_view;
    Toolbar mToolbar;
    ImageView img_is_me;
    ImageView img_is_real_me;
    ImageView img_is_real_me_me;
    DrawerLayout drawer;
    ImageView img_report_query;
    EditText et_report_query;

    /**
     * Created in initViews with this activity as their view; the event handlers and the menu
     * actions call into them.
     */
    private IndexPresenter indexPresenter;
    private InfoPresenter infoPresenter;
    private LogoutPresenter logoutPresenter;
    /** The discount dialog shows once per screen, not on every reload of the index. */
    private boolean discountShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isme;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbar.setTitle(R.string.app_name);
        setSupportActionBar(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
        img_is_me.setOnClickListener(this);
        img_is_real_me.setOnClickListener(this);
        img_is_real_me_me.setOnClickListener(this);
        img_report_query.setOnClickListener(this);
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance and stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // TextUtils.isEmpty treats null as empty, so a launch without the extra skips setting the
        // push alias.
        String alias = getIntent().getStringExtra("alias");
        if (!TextUtils.isEmpty(alias)) {
            JPushInterface.setAlias(this, 0, alias);
        }
        indexPresenter = new IndexPresenter(this);
        infoPresenter = new InfoPresenter(this);
        logoutPresenter = new LogoutPresenter(this);
        // The index and info requests load independently, and neither callback waits for the
        // other.
        loadIndex();
        infoPresenter.loadInfo(new SecretRequestBean(new InfoReqBean("1007")));
        UpdateHelper.checkForUpdate(this, false);
    }

    /**
     * Shared by initViews and every event handler, so each reload sends the same request.
     */
    private void loadIndex() {
        indexPresenter.loadIndex(new SecretRequestBean(new IndexReqBean("1003")));
    }

    @Override
    public void showIndex(IndexRespBean index) {
        // A null reply leaves the previously stored prices unchanged.
        if (index == null) {
            return;
        }
        // Read by ReportFragment for the pay dialog of an unpaid report.
        PreferencesUtils.putString(this, "isMePrice", index.getOriginalPrice1());
        PreferencesUtils.putString(this, "isMeVipPrice", index.getVipPrice1());
        PreferencesUtils.putString(this, "isRealMePrice", index.getOriginalPrice2());
        PreferencesUtils.putString(this, "isRealMeVipPrice", index.getVipPrice2());
        PreferencesUtils.putString(this, "isRealMeMePrice", index.getOriginalPrice3());
        PreferencesUtils.putString(this, "isRealMeMeVipPrice", index.getVipPrice3());
        // discountShown keeps event-driven reloads from reopening the dialog: if isFirstApply
        // stays true, the first load shows it and later loads, for example after an
        // OrdersChangedEvent, show nothing. The isFinishing check skips showing a dialog on an
        // activity that is closing.
        if (index.isFirstApply() && !discountShown && !isFinishing()) {
            discountShown = true;
            new DiscountDialog(this).show();
        }
    }

    @Override
    public void showInfo(InfoRespBean info) {
        // A null reply keeps the previously stored URLs and texts.
        if (info == null) {
            return;
        }
        // Read by SampleHtmlActivity (sample pages, protocol) and ShareDialog.
        PreferencesUtils.putString(this, "is_me_url", info.getIsMeUrl());
        PreferencesUtils.putString(this, "is_real_me_url", info.getIsRealMeUrl());
        PreferencesUtils.putString(this, "is_real_real_me_url", info.getIsRealRealMeUrl());
        PreferencesUtils.putString(this, "protocol", info.getProtocol());
        PreferencesUtils.putString(this, "share_content", info.getShareContent());
    }

    @Override
    public void showLogout(LogoutRespBean logout) {
        // The reply's content is not read; any delivered logout reply ends the session locally.
        toLogin();
    }

    /** Forgets the token and leaves every screen for login (once, however many replies end the session). */
    private void toLogin() {
        // finish() below makes isFinishing true, so if a logout reply and a SessionEndedEvent both
        // arrive, the second call returns here without starting login again.
        if (isFinishing()) {
            return;
        }
        // The stored token is overwritten before the login screen starts.
        PreferencesUtils.putString(this, "token", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so pressing back
        // on the login screen cannot return to any earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_is_me:
                startReport(SubmitInfoAcivity.class, 1);
                break;
            // Types 2 and 3 open the same form class and differ only in the report_type extra.
            case R.id.img_is_real_me:
                startReport(SubmitInfoAcivity1.class, 2);
                break;
            case R.id.img_is_real_me_me:
                startReport(SubmitInfoAcivity1.class, 3);
                break;
            case R.id.img_report_query:
                // Trimming first means input of only spaces counts as empty, so it shows the toast
                // instead of opening the query.
                String authCode = et_report_query.getText().toString().trim();
                if (TextUtils.isEmpty(authCode)) {
                    App.showToast(R.string.hint_auth_code_empty);
                } else {
                    startActivity(new Intent(this, AuthCodeQueryActivity.class).putExtra("auth_code", authCode));
                }
                break;
        }
    }

    /**
     * Passes the chosen type to the form under the report_type extra.
     */
    private void startReport(Class<?> form, int reportType) {
        startActivity(new Intent(this, form).putExtra("report_type", reportType));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including ids that are not handled below.
        drawer.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_report:
                startActivity(new Intent(this, MyReportActivity.class));
                break;
            case R.id.nav_order:
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case R.id.nav_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.nav_auth_code:
                startActivity(new Intent(this, AuthCodeActivity.class));
                break;
            case R.id.nav_query:
                startActivity(new Intent(this, ReportQueryActivity.class));
                break;
            case R.id.nav_auth_name:
                // The real-name check starts with the face photo, as ordering a report does.
                FacePhotoUtil.takePhoto(this, REQUEST_CODE_AUTH_NAME_PHOTO);
                break;
            case R.id.nav_help:
                startActivity(new Intent(this, ReportSampleActivity.class));
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.nav_contract:
                startActivity(new Intent(this, ContractActivity.class));
                break;
            case R.id.nav_update:
                UpdateHelper.checkForUpdate(this, true);
                break;
            case R.id.nav_logout:
                // The reply arrives in showLogout, which goes to login.
                logoutPresenter.loadLogout(new SecretRequestBean(new LogoutReqBean("1015")));
                break;
        }
        // Returning false tells NavigationView not to mark the item as selected.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request code does nothing; the photo path comes from
        // FacePhotoUtil, not from data.
        if (requestCode == REQUEST_CODE_AUTH_NAME_PHOTO && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AuthNameActivity.class);
            intent.putExtra("auth_name_pic_path", FacePhotoUtil.getPhotoPath(this));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for REQUEST_CODE_AUTH_NAME_PHOTO are forwarded to FacePhotoUtil; other
        // results are left to the superclass.
        if (requestCode == REQUEST_CODE_AUTH_NAME_PHOTO) {
            FacePhotoUtil.onPermissionResult(this, requestCode, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, the first back press only closes it and the second leaves the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** A "000021" reply anywhere: the session has ended. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionEnded(SessionEndedEvent state) {
        toLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdersChanged(OrdersChangedEvent changed) {
        loadIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueried(CodeQueriedEvent queried) {
        loadIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesRead(IntHolder unread) {
        loadIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealName(TripleStringHolder realName) {
        loadIndex();
    }

    @Override
    protected void onDestroy() {
        // Without this, the bus would keep referencing the destroyed activity and delivering
        // events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
