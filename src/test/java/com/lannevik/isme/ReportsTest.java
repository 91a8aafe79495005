/*
 * Exercises my-reports and what opens from it: the report detail with retry, refund, sharing and
 * the read records, the querier's own query list, and the sample pages. Each test signs in a fresh
 * `Customer` and creates orders on the test server, writing into preferences the values the main
 * screen would normally keep, because these screens read prices and URLs from there. Tab 1 lists
 * ready reports and tab 2 pending ones, unpaid and failed alike; `tapTab` is 0-based, `inTab`
 * 1-based. Payment is simulated as in the order tests: the server marks the order paid and the
 * WeChat answer is posted on EventBus.
 */
package com.lannevik.isme;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.ui.report.MyReportActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.ui.report.ReportQueryActivity;
import com.lannevik.isme.ui.report.ReportRecordActivity;
import com.lannevik.isme.ui.sample.ReportSampleActivity;
import com.lannevik.isme.ui.sample.SampleHtmlActivity;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My reports, the report detail, read records, my past queries and the report samples. */
public class ReportsTest extends TabListTestBase {

    @Test
    public void tabsListAndPageAndPayingAnUnpaidReportOpensIt() {
        Customer user = new Customer(server, "13600000101").signIn(App.getAppContext());
        JsonObject index = user.call("1003", null);   // the main screen keeps the prices
        // Without these two values the pay dialog has no prices to show; the assertions on ￥60 and
        // 99 below read them back.
        PreferencesUtils.putString(App.getAppContext(), "isRealMeMePrice", index.get("originalPrice3").getAsString());
        PreferencesUtils.putString(App.getAppContext(), "isRealMeMeVipPrice", index.get("vipPrice3").getAsString());
        // One ready report of type 2, one failed of type 1, and eleven unpaid of type 3 follow,
        // which sets every count in this test.
        user.paid(2, true);
        user.paid(1, false);
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            unpaid.add(user.unpaid(3, true));
        }

        ActivityController<MyReportActivity> screen = open(MyReportActivity.class, null);
        MyReportActivity reports = screen.get();
        PullToRefreshRecycleView ready = inTab(reports, 1, R.id.prrcv_report_list);
        waitFor(() -> rows(ready) == 1);
        assertEquals("真是我", text(row(ready, 0), R.id.tv_report_type));
        // A ready report's status button opens its read records, hence 查看记录.
        assertEquals("查看记录", text(row(ready, 0), R.id.tv_order_status));

        tapTab(reports, 1);
        PullToRefreshRecycleView pending = inTab(reports, 2, R.id.prrcv_report_list);
        // The pending tab holds 12 reports, so its first page shows 10.
        waitFor(() -> rows(pending) == 10);
        scrollDown(pending);
        waitFor(() -> rows(pending) == 12);   // the last unpaid and the failed one
        // The failed order is the oldest, so it is the last row, at index 11.
        assertEquals("重新查询", text(row(pending, 11), R.id.tv_order_status));
        // Back on the list (from a detail, from WeChat) it shows page 1 again, not page 2 twice.
        screen.pause().resume();
        // Ten rows again means the resume reloaded page 1 instead of appending page 2 once more.
        waitFor(() -> rows(pending) == 10);

        View newest = row(pending, 0);
        assertEquals("去付款", text(newest, R.id.tv_order_status));
        click(newest.findViewById(R.id.tv_order_status));
        Dialog pay = dialog();
        assertEquals("真的是我套餐", text(pay.getWindow().getDecorView(), R.id.tv_report_type));
        assertEquals("￥60", text(pay.getWindow().getDecorView(), R.id.tv_vip_price));
        // `tv_price` shows the stored original price without the currency sign, unlike the VIP
        // price.
        assertEquals("99", text(pay.getWindow().getDecorView(), R.id.tv_price));
        click(pay.findViewById(R.id.btn_pay_submit));
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        tapTab(reports, 0);   // the result may come back while another tab shows
        assertTrue(server.markPaid(unpaid.get(10)));
        // The answer "0" is taken as paid, and the report for the order paid from the list opens.
        EventBus.getDefault().post(new StringHolder("0"));
        ReportDetailActivty detail = follow(reports, ReportDetailActivty.class);
        assertEquals(unpaid.get(10), detail.getIntent().getStringExtra("order_no"));
        // The title follows the report type: type 3 here, type 1 and type 2 in the next tests.
        assertEquals("真的是我报告", title(detail));
        assertReport(detail, R.id.webview_content, "手机号核验");
    }

    @Test
    public void aFailedReportIsRetriedThenRefunded() {
        Customer user = new Customer(server, "13600000102").signIn(App.getAppContext());
        // A paid order that fails is the one report that offers retry.
        String failed = user.paid(1, false);
        MyReportActivity reports = open(MyReportActivity.class, null).get();
        tapTab(reports, 1);
        PullToRefreshRecycleView pending = inTab(reports, 2, R.id.prrcv_report_list);
        waitFor(() -> rows(pending) == 1);
        click(row(pending, 0).findViewById(R.id.tv_order_status));   // 重新查询
        ReportDetailActivty detail = follow(reports, ReportDetailActivty.class);
        // The detail is opened for a type-1 report, which sets this title.
        assertEquals("真我报告", title(detail));
        waitFor(() -> "重新查询".equals(text(detail.getWindow().getDecorView(), R.id.btn_no_data_submit)));
        assertEquals("报告生成失败啦~!", text(detail.getWindow().getDecorView(), R.id.tv_desc));
        detail.showReportDetail(new ReportDetailRespBean());   // a reply without repeat, then none
        detail.showReportDetail(null);
        // Neither an empty reply nor a null one changes the screen, so the retry button is still
        // offered.
        assertEquals("重新查询", text(detail.getWindow().getDecorView(), R.id.btn_no_data_submit));

        click(detail.findViewById(R.id.btn_no_data_submit));   // the third failure
        waitFor(() -> "退款".equals(text(detail.getWindow().getDecorView(), R.id.btn_no_data_submit)));
        // After too many failures the same button turns from retry into refund, with its own
        // message.
        assertEquals("报告失败次数过多，请退款!", text(detail.getWindow().getDecorView(), R.id.tv_desc));
        click(detail.findViewById(R.id.btn_no_data_submit));
        confirm("您确定要退款吗？");
        acknowledge();
        assertTrue(detail.isFinishing());
        // The server now reports the order in status "3" after the refund.
        assertEquals("3", user.call("1010", null, "orderNo", failed).get("status").getAsString());
    }

    @Test
    public void aReportOpensFromTheListAndSharesToEachTarget() {
        Customer user = new Customer(server, "13600000103").signIn(App.getAppContext());
        String paid = user.paid(2, true);
        // The report's code is fetched from the server to compare with what the share dialog and
        // link show.
        String code = user.call("1017", null, "orderNo", paid).get("code").getAsString();
        MyReportActivity reports = open(MyReportActivity.class, null).get();
        PullToRefreshRecycleView ready = inTab(reports, 1, R.id.prrcv_report_list);
        waitFor(() -> rows(ready) == 1);
        click(row(ready, 0).findViewById(R.id.relative_item));
        ReportDetailActivty detail = follow(reports, ReportDetailActivty.class);
        assertEquals("真是我报告", title(detail));
        assertReport(detail, R.id.webview_content, "人像比对");

        // Sharing asks for the storage permission first; refused, it does not share.
        click(detail.findViewById(R.id.linear_share));
        // The first share tap only requests storage; no dialog opens yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 is passed back by hand because Robolectric does not deliver permission
        // results itself.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("WRITE_EXTERNAL_STORAGE 权限被拒绝, 不能进行分享.", ShadowToast.getTextOfLatestToast());
        // Granted at application level, so the next tap goes straight to the share dialog.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(detail.findViewById(R.id.linear_share));
        assertEquals(code, text(dialog().getWindow().getDecorView(), R.id.tv_authCode));
        click(dialog().findViewById(R.id.tv_share_message));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        // The SMS body carries a link made of the server's base URL, `r/` and the code.
        assertTrue(sms.getStringExtra("sms_body").contains(server.baseUrl() + "r/" + code));

        // From here Robolectric resolves only activities it knows, so neither QQ nor an SMS app is
        // found.
        shadowOf(detail.getApplication()).checkActivities(true);   // QQ is not installed
        click(detail.findViewById(R.id.linear_share));
        click(dialog().findViewById(R.id.tv_share_qq));
        assertEquals("未安装QQ，或QQ版本过低！", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.linear_share));
        click(dialog().findViewById(R.id.tv_share_message));   // nor a messaging app
        assertEquals("未找到短信应用！", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.linear_share));
        Dialog share = dialog();
        click(share.findViewById(R.id.tv_share_wechat));   // sent to the WeChat SDK
        // Sending to WeChat closes the dialog at once; no toast follows.
        assertFalse(share.isShowing());

        // The record menu passes the same order number to the records screen.
        shadowOf(detail).clickMenuItem(R.id.menu_record);
        assertEquals(paid, follow(detail, ReportRecordActivity.class).getIntent().getStringExtra("order_no"));
    }

    @Test
    public void aQueryByCodeShowsInTheReadRecordsAndInTheQueriersList() {
        // The owner is not signed in yet; both users act on the server directly until the screens
        // are opened.
        Customer owner = new Customer(server, "13600000104");
        String paid = owner.paid(3, true);
        String code = owner.call("1017", null, "orderNo", paid).get("code").getAsString();
        Customer querier = new Customer(server, "13600000105");
        querier.call("1029", null, "authCode", code);   // what the query-by-code screen sends

        owner.signIn(App.getAppContext());
        MyReportActivity reports = open(MyReportActivity.class, null).get();
        PullToRefreshRecycleView ready = inTab(reports, 1, R.id.prrcv_report_list);
        waitFor(() -> rows(ready) == 1);
        click(row(ready, 0).findViewById(R.id.tv_order_status));   // 查看记录
        ReportRecordActivity records = follow(reports, ReportRecordActivity.class);
        PullToRefreshRecycleView readers = records.findViewById(R.id.prrcv_auth_code_list);
        waitFor(() -> rows(readers) == 1);
        // The reader appears as a phone user with the middle digits of the number masked.
        assertEquals("手机用户 136****0105", text(row(readers, 0), R.id.tv_company));

        // Switching the signed-in user makes the query list that follows the querier's own.
        querier.signIn(App.getAppContext());
        ReportQueryActivity queries = launch(ReportQueryActivity.class, null);
        PullToRefreshRecycleView mine = queries.findViewById(R.id.prrcv_list);
        waitFor(() -> rows(mine) == 1);
        View query = row(mine, 0);
        assertTrue(text(query, R.id.tv_company).startsWith("真的是我"));
        // Two spaces separate the label and the code.
        assertEquals("授权码  " + code, text(query, R.id.tv_export_time));
        click(query);
        // A row only explains that a code works once; it opens nothing.
        assertEquals("授权码一次有效，如需查看报告，请使用授权码重新查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void samplesShowEachTypesSectionsAndPage() {
        // The URLs come from the server's info call, so each test server supplies its own base
        // URL.
        JsonObject info = new Customer(server, "13600000106").signIn(App.getAppContext()).call("1007", null);
        String[][] urls = {{"is_me_url", "isMeUrl"}, {"is_real_me_url", "isRealMeUrl"},
                {"is_real_real_me_url", "isRealRealMeUrl"}, {"protocol", "protocol"}};
        for (String[] url : urls) {   // as the main screen keeps them
            PreferencesUtils.putString(App.getAppContext(), url[0], info.get(url[1]).getAsString());
        }
        ReportSampleActivity samples = launch(ReportSampleActivity.class, null);
        // Idled so the sample tabs lay out before their views' visibility is read.
        idle();
        assertEquals(View.GONE, inTab(samples, 1, R.id.linear_person_all).getVisibility());
        assertEquals(samples.getString(R.string.sence1), ((TextView) inTab(samples, 1, R.id.tv_scene)).getText().toString());
        // The sections differ per tab: tab 2 shows `linear_jrxw` but not `linear_fxjs`, which
        // shows only in tab 3.
        assertEquals(View.VISIBLE, inTab(samples, 2, R.id.linear_jrxw).getVisibility());
        assertEquals(View.GONE, inTab(samples, 2, R.id.linear_fxjs).getVisibility());
        tapTab(samples, 2);
        assertEquals(View.VISIBLE, inTab(samples, 3, R.id.linear_fxjs).getVisibility());
        click(inTab(samples, 3, R.id.tv_view_report));
        SampleHtmlActivity page = follow(samples, SampleHtmlActivity.class);
        assertEquals("真的是我报告样例", title(page));
        // The page loaded for the type-3 sample is the stored `is_real_real_me_url`, which the
        // server gives as its base URL plus `page/sample/3`.
        assertEquals(server.baseUrl() + "page/sample/3", shadowOf((WebView) page.findViewById(R.id.webHtml)).getLastLoadedUrl());

        // Type 4 opens the service protocol instead of a sample, with its own title and URL.
        page = launch(SampleHtmlActivity.class, new Intent(App.getAppContext(), SampleHtmlActivity.class).putExtra("type", 4));
        assertEquals("服务协议", title(page));
        assertEquals(server.baseUrl() + "page/protocol", shadowOf((WebView) page.findViewById(R.id.webHtml)).getLastLoadedUrl());
    }
}
