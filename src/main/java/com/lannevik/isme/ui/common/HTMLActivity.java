/*
 * Generic web page screen: the URL comes from the EXTRA_URL intent extra, and the page loads with
 * JavaScript on. The toolbar title follows the page's own title. A loading dialog is shown right
 * after loadUrl and dismissed in onPageFinished.
 */
package com.lannevik.isme.ui.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;

public class HTMLActivity extends BaseActivity {
    public static final String  EXTRA_URL = "url";

    @BindView(R.id.webHtml)
    WebView webHtml;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The empty default is replaced by getStringExtra, which gives null when the extra is absent.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readUrl();
        webHtml.getSettings().setDefaultTextEncodingName("UTF-8");
        webHtml.getSettings().setJavaScriptEnabled(true);
        webHtml.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webHtml.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        webHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar is rebuilt on each received title, so it shows the page's title with
                // the back icon.
                initToolbarWithTitle(toolbar,title,true,R.drawable.sel_back);
            }
        });

        webHtml.loadUrl(url);
        // WebViewClient callbacks arrive on the main thread, so onPageFinished cannot dismiss the
        // dialog before this call shows it.
        showLoading();
    }

    private void readUrl() {
        if(getIntent()!=null){
            url  = getIntent().getStringExtra(EXTRA_URL);
        }
    }
}
