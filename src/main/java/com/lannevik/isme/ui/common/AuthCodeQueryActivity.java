/*
 * Shows the report for an authorization code passed in the intent. initViews creates
 * ReportQueryPresenter, sends the first query with the code and then configures the WebView. The
 * presenter answers through showReportQuery. That method either loads the returned HTML into the
 * WebView or shows the no-data panel with a toast chosen by the response type. The retry button
 * resends the same query from the saved reportAuthCode. onDestroy tears the WebView down.
 */
package com.lannevik.isme.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.ReportQueryReqBean;
import com.lannevik.isme.bean.response.ReportQueryRespBean;
import com.lannevik.isme.holder.CodeQueriedEvent;
import com.lannevik.isme.ui.common.contract.ReportQueryContract;
import com.lannevik.isme.ui.common.presenter.ReportQueryPresenter;
import com.lannevik.isme.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 报告查询页
 */
public class AuthCodeQueryActivity extends BaseActivity implements ReportQueryContract.ReportQueryView {


    //"01"(授权码无效),"02"(报告已过期),"03"(授权码已超过查询次数),"05"(授权码已停用)
    private static final String TYPE_EXPIRED = "02";
    private static final String TYPE_OVER_LIMIT = "03";
    private static final String TYPE_INVALID = "01";
    private static final String TYPE_DISABLED = "05";

    /**
     * This is saved on the first query so the retry button can rebuild the request. It is null
     * when the intent lacks the auth_code extra.
     */
    private String reportAuthCode;

    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;
    @BindView(R.id.report_web)
    WebView report_web;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title_container)
    LinearLayout llTitleContainer;
    @BindView(R.id.linear_report)
    LinearLayout linear_report;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Created in initViews and used again by onClick for retries.
     */
    private ReportQueryPresenter reportPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_query;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(toolbar, R.string.report_detail);
        // The no-data panel always shows this failure icon; showNoData changes only its text and
        // button label.
        img_icon.setImageResource(R.mipmap.icon_report_detail_fail);
        // The presenter must exist before queryAuthCode, which sends the first
        // query through it.
        reportPresenter = new ReportQueryPresenter(this);
        queryAuthCode();
        setupWebView();
    }

    private void queryAuthCode() {
        // With no intent, nothing is sent and reportAuthCode stays null.
        if (getIntent() != null) {
            reportAuthCode = getIntent().getStringExtra("auth_code");
            // A ReportQueryReqBean carrying the fixed value "1029" and the auth code is wrapped in
            // a SecretRequestBean. The retry in onClick builds an identical request.
            reportPresenter.loadReportQuery(new SecretRequestBean(new ReportQueryReqBean("1029", reportAuthCode)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置WebView
     */
    @SuppressWarnings("all")
    private void setupWebView() {
        //Set web view settings
        WebSettings settings = report_web.getSettings();
        settings.setJavaScriptEnabled(true);
        //Sets whether the WebView should enable support for the "viewport" HTML meta tag
        settings.setUseWideViewPort(true);
        //Sets whether the WebView loads pages in overview mode
        settings.setLoadWithOverviewMode(true);
        //Sets whether the WebView should support zooming
        settings.setSupportZoom(true);
        //Sets whether the WebView should use its built-in zoom mechanisms
        settings.setBuiltInZoomControls(true);
        // Hide the on-screen zoom controls
        settings.setDisplayZoomControls(false);

        // The cache mode is decided once, from connectivity at setup time. Online pages load
        // normally, while offline ones use a cached copy and fall back to the network only if
        // nothing is cached.
        if (AppUtil.isNetworkReachable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAllowFileAccess(true);
        // 允许JS自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // Default text encoding used when decoding html pages
        settings.setDefaultTextEncodingName("utf-8");
        // Sets whether the DOM storage API is enabled.
        settings.setDomStorageEnabled(true);
        // Sets whether the database storage API is enabled.
        settings.setDatabaseEnabled(true);
        // This indicates whether the Application Caches for this WebView should be enabled
        settings.setAppCacheEnabled(true);
        // Sets the path to the Application Caches files.
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "test_webview");

        // This client toggles the progress bar around each page load. shouldInterceptRequest just
        // defers to the default, so requests are not altered.
        report_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbWebview.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWebview.setVisibility(View.GONE);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        //set chrome client(WebChromeClient)
        report_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and goes straight into the bar; onPageFinished
                // then hides the bar.
                pbWebview.setProgress(newProgress);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Only when there is nothing to go back to
        // does the key fall through to normal activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && report_web.canGoBack()) {
            report_web.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (report_web != null) {
            // Teardown runs in order: blank the page, clear history, detach the view from its
            // parent, destroy it, then null the field so a second pass is skipped by the null
            // check.
            report_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            report_web.clearHistory();
            ((ViewGroup) report_web.getParent()).removeView(report_web);
            report_web.destroy();
            report_web = null;
        }

    }

    @Override
    public void showReportQuery(ReportQueryRespBean respBean) {
        // A null response goes straight to the no-data page and posts no CodeQueriedEvent. Every
        // non-null response posts CodeQueriedEvent(true), whether it failed or succeeded.
        if (respBean == null) {
            showNoData();
        } else {
            // Status "02" is the failure path. The type picks one of the four toasts for the codes
            // listed above. Any other type shows no toast but still ends in showNoData.
            if (("02").equals(respBean.getStatus())) {
                EventBus.getDefault().post(new CodeQueriedEvent(true));
                String type = respBean.getType();
                if (TYPE_EXPIRED.equals(type)) {
                    App.showToast("您所查询的报告已过期");
                } else if (TYPE_OVER_LIMIT.equals(type)) {
                    App.showToast("授权码已超过查询次数");
                } else if (TYPE_INVALID.equals(type)) {
                    App.showToast("授权码无效");
                } else if (TYPE_DISABLED.equals(type)) {
                    App.showToast("您所查询的授权码已被停用");
                }
                showNoData();
            } else {
                EventBus.getDefault().post(new CodeQueriedEvent(true));
                showWebView();
                // The HTML string is rendered directly with a null base URL, so nothing is fetched
                // by address.
                report_web.loadDataWithBaseURL(null, respBean.getHtml(), "text/html", "utf-8", null);
            }
        }

    }


    private void showWebView() {
        // The bar is shown here and hidden by the client's onPageFinished once the HTML load
        // completes.
        pbWebview.setVisibility(View.VISIBLE);
        report_web.setVisibility(View.VISIBLE);
        lienarNoData.setVisibility(View.GONE);
    }

    private void showNoData() {
        pbWebview.setVisibility(View.GONE);
        report_web.setVisibility(View.GONE);
        lienarNoData.setVisibility(View.VISIBLE);
        // Fixed failure text and a retry label replace whatever the layout set; the button's click
        // is handled in onClick.
        tvDesc.setText("查询报告失败");
        btnNoDataSubmit.setText("重新查询");
    }

    @OnClick({R.id.btn_no_data_submit})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_no_data_submit:
                // Retry rebuilds the request from the saved reportAuthCode, so it queries the same
                // code from the launching intent again.
                reportPresenter.loadReportQuery(new SecretRequestBean(new ReportQueryReqBean("1029", reportAuthCode)));
                break;

        }
    }
}
