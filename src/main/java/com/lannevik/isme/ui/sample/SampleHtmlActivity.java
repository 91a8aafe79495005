/*
 * Shows a web page in a WebView, chosen by the int extra "type" with a default of -1. Before
 * loading, it sets UTF-8 as the default text encoding, enables JavaScript and script-opened
 * windows, and dismisses the loading dialog whenever a page finishes. Types 1 to 4 each set a
 * toolbar title and load a URL stored in preferences, or a fixed default when that string is
 * empty. Any other type sets no title and loads nothing.
 */
package com.lannevik.isme.ui.sample;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.utils.PreferencesUtils;

public class SampleHtmlActivity extends BaseActivity {

    /**
     * The key under which ReportSampleFragment sends its report type of 1 to 3.
     */
    public static final String EXTRA_TYPE = "type";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webHtml)
    WebView webHtml;


    /**
     * -1 means "no type" and matches no case in initViews.
     */
    private int htmlType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before the switch below, which reads htmlType.
        readHtmlType();

        WebSettings webSettings = webHtml.getSettings();
// 设置编码
        webHtml.getSettings().setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webHtml.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load that finishes, including later navigations inside the
                // WebView.
                dismissLoadingDialog();
            }
        });
        switch (htmlType) {
            case 1:
                initToolbar(toolbar, R.string.is_me_report);
                // TextUtils.isEmpty is true for both null and "", so a missing or blank preference
                // falls back to the default address.
                String is_me_url = PreferencesUtils.getString(this, "is_me_url");
                if (TextUtils.isEmpty(is_me_url)) {
                    webHtml.loadUrl("http://api.demo-host.example/model/demo/a.html");
                } else {
                    webHtml.loadUrl(is_me_url);

                }
                break;
            case 2:
                initToolbar(toolbar, R.string.is_real_me_report);
                String is_real_me_url = PreferencesUtils.getString(this, "is_real_me_url");
                if (TextUtils.isEmpty(is_real_me_url)) {
                    webHtml.loadUrl("http://api.demo-host.example/model/demo/b.html");
                } else {
                    webHtml.loadUrl(is_real_me_url);
                }
                break;
            case 3:
                initToolbar(toolbar, R.string.is_real_me_me_report);
                String is_real_real_me_url = PreferencesUtils.getString(this, "is_real_real_me_url");
                if (TextUtils.isEmpty(is_real_real_me_url)) {
                    webHtml.loadUrl("http://api.demo-host.example/model/demo/c.html");
                } else {
                    webHtml.loadUrl(is_real_real_me_url);
                }
                break;
            case 4:
                // Type 4 is not sent by ReportSampleFragment and must come from another caller.
                initToolbar(toolbar, R.string.protocol);
                String protocal = PreferencesUtils.getString(this, "protocol");
                if (TextUtils.isEmpty(protocal)) {
                    webHtml.loadUrl("https://api.demo-host.example/model/demo/protocol.html");
                } else {
                    webHtml.loadUrl(protocal);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void readHtmlType() {
        if (getIntent() != null) {
            // Keeps -1 when the extra is absent.
            htmlType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        }
    }
}
