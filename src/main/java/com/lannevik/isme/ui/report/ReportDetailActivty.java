/*
 * Shows one report as HTML in a WebView. initData reads the report type, status and order number
 * from string extras and asks ReportDetailPresenterImpl for the report. showReportDetail then
 * either renders the HTML or shows a no-data panel. The panel button's text decides what onClick
 * does: query again, point the user to the orders screen to pay, or confirm a refund through
 * CancelDeleteOrderPresenterImpl, whose result comes back in showCancelOrder. A successful load
 * and a completed refund both post OrdersChangedEvent on EventBus. Sharing opens ShareDialog with
 * values taken from the last loaded report, after a storage permission check.
 */
package com.lannevik.isme.ui.report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.CancelOrderReqBean;
import com.lannevik.isme.bean.request.ReportDetailReqBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.holder.OrdersChangedEvent;
import com.lannevik.isme.ui.order.contract.CancelDeleteOrderContract;
import com.lannevik.isme.ui.order.contract.presenter.CancelDeleteOrderPresenterImpl;
import com.lannevik.isme.ui.report.contract.ReportDetailContract;
import com.lannevik.isme.ui.report.presenter.ReportDetailPresenterImpl;
import com.lannevik.isme.utils.AppUtil;
import com.lannevik.isme.utils.Logger;
import com.lannevik.isme.utils.UMCountUtil;
import com.lannevik.isme.widget.ConfirmDialog;
import com.lannevik.isme.widget.ConfirmDialog2;
import com.lannevik.isme.widget.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class ReportDetailActivty extends BaseActivity implements CancelDeleteOrderContract.CancelDeleteOrderView,ReportDetailContract.ReportDetailView{
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;
    @BindView(R.id.linear_share)
    LinearLayout linear_share;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relative_content)
    RelativeLayout relative_content;

    /**
     * Kept in a field so the dialog's own anonymous listeners can dismiss it.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Kept in a field for the same reason: its click listener dismisses it.
     */
    private ConfirmDialog2 resultDialog;

    private ReportDetailPresenterImpl reportPresenter;
    private CancelDeleteOrderPresenterImpl cancelPresenter;

    /**
     * The first four fields are defaults that initData replaces when an intent is present. The
     * last three are filled by a successful showReportDetail and read by showShareDialog, so
     * sharing before a load passes empty strings.
     */
    private String orderNo = "";
    private String shareCode = "";
    private String reportType = "1";
    private String reportStatus = "2";
    private String shareText = "";
    private String smsLink = "";

    /**
     * Extra keys used by MyReportActivity and ReportFragment when they start this screen. All
     * three values are read as Strings.
     */
    public static final String EXTRA_REPORT_TYPE = "report_type";
    public static final String EXTRA_REPORT_STATUS = "report_status";
    public static final String EXTRA_ORDER_NO = "order_no";

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made by
     * checkPermissionAndShare.
     */
    private static final int REQUEST_WRITE_STORAGE = 0x01;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run first: it sets reportType from the intent before the switch below parses it.
        // Any type other than 1, 2 or 3 skips initToolbar.
        initData();
        switch (Integer.valueOf(reportType)){
            case 1:
                initToolbar(toolbar, R.string.is_me_report_title);
                break;
            case 2:
                initToolbar(toolbar, R.string.is_real_me_report_title);
                break;
            case 3:
                initToolbar(toolbar, R.string.is_real_me_me_report_title);
                break;
        }
        //网页加载设置
        webviewContent.getSettings().setDefaultTextEncodingName("UTF-8");
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog that showReportDetail opens with showLoading right
                // after starting the HTML load.
                dismissLoadingDialog();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Only logs each resource URL. The default response is returned, so loading is
                // unchanged.
                Logger.i("isMe","拦截的请求：："+url);
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    /**
     * 读取参数并查询报告
     */
    private void initData() {
        // Without an intent the defaults stay in place: type "1", status "2" and an empty order
        // number.
        if(getIntent() != null){
            reportType = getIntent().getStringExtra(EXTRA_REPORT_TYPE);
            reportStatus = getIntent().getStringExtra(EXTRA_REPORT_STATUS);
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        }
        reportPresenter = new ReportDetailPresenterImpl(this);
        cancelPresenter = new CancelDeleteOrderPresenterImpl(this);
        // The report is requested during initViews; the answer arrives in showReportDetail.
        reportPresenter.loadReportDetail(new SecretRequestBean(new ReportDetailReqBean("1017",orderNo)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_record,menu);
        // Returning true makes the inflated record menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The record item opens ReportRecordActivity for this order. Any other item is left to the
        // superclass.
        if(item.getItemId() == R.id.menu_record){
            Intent intent = new Intent(this,ReportRecordActivity.class);
            intent.putExtra(ReportRecordActivity.EXTRA_ORDER_NO,orderNo);
            startActivity(intent);
        }else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void showReportDetail(ReportDetailRespBean reportDetailRespBean) {
        //查询报告
        if(reportDetailRespBean != null && "3".equals(reportDetailRespBean.getRepeat())){
            lienarNoData.setVisibility(View.VISIBLE);
            tvDesc.setText("报告失败次数过多，请退款!");
            btnNoDataSubmit.setText("退款");
            relative_content.setVisibility(View.GONE);
        }else if(reportDetailRespBean != null && !TextUtils.isEmpty(reportDetailRespBean.getHtml())){
            //查询成功
            //发送消息
            EventBus.getDefault().post(new OrdersChangedEvent(true));

            // Reached only when the HTML is non-empty, which counts as a successful load.
            // OrdersChangedEvent has already been posted to the bus.
            UMCountUtil.getInstance().countEvent(this,"report_detail");
            //按报告状态显示提示
            showStatusView();
            relative_content.setVisibility(View.VISIBLE);
            // Stored for showShareDialog.
            shareCode = reportDetailRespBean.getCode();
            shareText = reportDetailRespBean.getFenxiang();
            smsLink = reportDetailRespBean.getDuanxinglianjie();
            // The HTML is loaded with no base URL and as UTF-8 text.
            webviewContent.loadDataWithBaseURL(null,reportDetailRespBean.getHtml(),"text/html","utf-8",null);
            showLoading();
        }else {
            //非正常生成报告页面
            lienarNoData.setVisibility(View.VISIBLE);
            // A null response or empty HTML lands here. The "重新查询" label makes onClick request the
            // report again.
            tvDesc.setText("报告生成失败啦~!");
            btnNoDataSubmit.setText("重新查询");
            relative_content.setVisibility(View.GONE);
        }
    }

    private void showStatusView() {
        // Only statuses 1 and 3 change the view; any other number, such as the "2"
        // MyReportActivity sends, leaves it unchanged.
        switch (Integer.valueOf(reportStatus)){
            case 1:
                lienarNoData.setVisibility(View.VISIBLE);
                tvDesc.setText("报告未生成！");
                btnNoDataSubmit.setText("去付款");
                relative_content.setVisibility(View.GONE);
                break;
            case 3:
                lienarNoData.setVisibility(View.VISIBLE);
                tvDesc.setText("报告生成失败啦~!");
                btnNoDataSubmit.setText("重新查询");
                img_icon.setImageResource(R.mipmap.icon_report_detail_fail);
                relative_content.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.linear_share, R.id.btn_no_data_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_share:
                checkPermissionAndShare();
                break;
            case R.id.btn_no_data_submit:
                // The action is chosen by comparing the button's current text with the labels that
                // showReportDetail and showStatusView set. Changing a label in one place without
                // the other breaks that action.
                if("重新查询".equals(btnNoDataSubmit.getText())){
                    reportPresenter.loadReportDetail(new SecretRequestBean(new ReportDetailReqBean("1017",orderNo)));
                }else if("去付款".equals(btnNoDataSubmit.getText())){
                    // The pay label only shows a toast; no payment starts from this screen.
                    App.showToast( "请去我的订单页面支付！");
                }else if("退款".equals(btnNoDataSubmit.getText())){
                    showRefundDialog();
                }
                break;
        }
    }

    private void showRefundDialog() {
        // The first listener confirms: it dismisses the dialog and sends the cancel request for
        // this order, whose result arrives in showCancelOrder. The second listener only dismisses.
        confirmDialog = new ConfirmDialog(this, ConfirmDialog.TYPE_CONFIRM_CANCEL, "", "您确定要退款吗？", "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                cancelPresenter.cancelOrder(new SecretRequestBean(new CancelOrderReqBean("1014",orderNo)));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void showShareDialog(){
        // A new dialog is built on each share with the current code, text and link.
        new ShareDialog(this,shareCode,shareText,smsLink).show();
    }


    private void checkPermissionAndShare(){
        // When AppUtil.isMarshmallow() is true, the runtime storage permission is checked first.
        // Otherwise the share dialog opens directly.
        if(AppUtil.isMarshmallow()){
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showShareDialog();
            }else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                }
                // The user's answer arrives in onRequestPermissionsResult under
                // REQUEST_WRITE_STORAGE.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            }
        }else {
            showShareDialog();
        }
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQUEST_WRITE_STORAGE){
            // An empty result array, as when the request is interrupted, is treated as a denial
            // and shows the toast.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showShareDialog();
            }else {
                Toast.makeText(this, "WRITE_EXTERNAL_STORAGE 权限被拒绝, 不能进行分享.",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void showDeleteOrder(DeleteOrderRespBean deleteOrderRespBean) {

    }

    @Override
    public void showCancelOrder(CancelOrderRespBean cancelOrderRespBean) {
        // Posted as soon as the cancel result arrives, before the user reacts to the dialog.
        EventBus.getDefault().post(new OrdersChangedEvent(true));

        resultDialog = new ConfirmDialog2(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                resultDialog.dismiss();
            }
        });
        resultDialog.show();
    }


}
