package com.lannevik.isme;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.ui.report.MyReportActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 my reports, J10 report detail. */
public class ReportsTest extends TabListTestBase {

    @Test
    public void tabsListAndPageAndPayingAnUnpaidReportOpensIt() {
        Customer user = new Customer(server, "13900000101").signIn(App.getAppContext());
        JsonObject index = user.call("1003", null);   // the main screen keeps the prices
        PreferencesUtils.putString(App.getAppContext(), "isRealMeMePrice", index.get("originalPrice3").getAsString());
        PreferencesUtils.putString(App.getAppContext(), "isRealMeMeVipPrice", index.get("vipPrice3").getAsString());
        user.paid(2, true);
        user.paid(1, false);
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            unpaid.add(user.unpaid(3, true));
        }

        ActivityController<MyReportActivity> screen = open(MyReportActivity.class);
        MyReportActivity reports = screen.get();
        PullToRefreshRecycleView ready = list(reports, 1, R.id.prrcv_report_list);
        waitFor(() -> rows(ready) == 1);
        assertEquals("真是我", text(row(ready, 0), R.id.tv_report_type));
        assertEquals("查看记录", text(row(ready, 0), R.id.tv_order_status));

        tapTab(reports, 1);
        PullToRefreshRecycleView pending = list(reports, 2, R.id.prrcv_report_list);
        waitFor(() -> rows(pending) == 11);   // a page of 10 and the load-more row
        scrollDown(pending);
        waitFor(() -> rows(pending) == 12);   // the last unpaid and the failed one; nothing more to load
        assertEquals("重新查询", text(row(pending, 11), R.id.tv_order_status));
        // Back on the list (from a detail, from WeChat) it shows page 1 again, not page 2 twice.
        screen.pause().resume();
        waitFor(() -> rows(pending) == 11);

        View newest = row(pending, 0);
        assertEquals("去付款", text(newest, R.id.tv_order_status));
        newest.findViewById(R.id.tv_order_status).performClick();
        Dialog pay = dialog();
        assertEquals("真的是我套餐", text(pay.getWindow().getDecorView(), R.id.tv_report_type));
        assertEquals("￥60", text(pay.getWindow().getDecorView(), R.id.tv_vip_price));
        assertEquals("99", text(pay.getWindow().getDecorView(), R.id.tv_price));
        pay.findViewById(R.id.btn_pay_submit).performClick();
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        tapTab(reports, 0);   // the result may come back while another tab shows
        assertTrue(server.markPaid(unpaid.get(10)));
        EventBus.getDefault().post(new StringHolder("0"));
        ReportDetailActivty detail = follow(reports, ReportDetailActivty.class);
        assertEquals(unpaid.get(10), detail.getIntent().getStringExtra("order_no"));
        assertEquals("真的是我报告", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        WebView web = detail.findViewById(R.id.webview_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("手机号核验"));
    }
}
