/*
 * Exercises the my-orders screen and the order detail against orders created on the test server
 * through a `Customer`, each test signing in a different phone. `ordersInEveryStatus` builds a
 * fixed set whose list index tells its status, and the tests check how each status appears in the
 * lists and the detail. They also check which buttons each status offers and what retry, cancel,
 * delete and pay do. Tabs are tapped by 0-based index (`tapTab`) but read by 1-based index
 * (`inTab`/`tab`): tapping 1 shows list 2. List 1 holds unpaid, 2 abnormal, 3 the refund states, 4
 * completed and 5 all orders. Payment is simulated by marking the order paid on the server and
 * then posting the WeChat answer on EventBus.
 */
package com.lannevik.isme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.order.MyOrderActivity;
import com.lannevik.isme.ui.order.OrderDetailActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and the order detail. */
public class OrdersTest extends TabListTestBase {

    /** Orders in every status, oldest first: 已完成, 订单异常, 退款中, 已退款, then the unpaid ones. */
    private static List<String> ordersInEveryStatus(Customer user, int unpaid) {
        List<String> orders = new ArrayList<>();
        // Index 0 is the completed order, index 1 the failed one that shows as 订单异常.
        orders.add(user.paid(2, true));
        orders.add(user.paid(1, false));
        for (int i = 0; i < 2; i++) {
            orders.add(user.paid(1, true));
            // Indices 2 and 3 each get this call; only index 3 is then also marked refunded, which
            // gives the doc's 退款中 at 2 and 已退款 at 3.
            user.call("1014", null, "orderId", orders.get(2 + i));
        }
        server.markRefunded(orders.get(3));
        // Unpaid orders start at index 4, so with `unpaid` = 11 the newest is index 14.
        for (int i = 0; i < unpaid; i++) {
            orders.add(user.unpaid(3, true));
        }
        return orders;
    }

    /**
     * Every order tab keeps its list under the same view id, so the tab index alone picks which
     * list is read.
     */
    private static PullToRefreshRecycleView tab(MyOrderActivity screen, int tab) {
        return inTab(screen, tab, R.id.prrcv_order_list);
    }

    @Test
    public void tabsListAndPageAndPayingFromTheListOpensTheReport() {
        Customer user = new Customer(server, "13600000201").signIn(App.getAppContext());
        List<String> orders = ordersInEveryStatus(user, 11);
        ActivityController<MyOrderActivity> screen = open(MyOrderActivity.class, null);
        MyOrderActivity mine = screen.get();
        // Eleven unpaid orders fill one page of 10; scrolling loads the 11th.
        waitFor(() -> rows(tab(mine, 1)) == 10);
        scrollDown(tab(mine, 1));
        waitFor(() -> rows(tab(mine, 1)) == 11);
        screen.pause().resume();   // back from a detail or WeChat: page 1 again, not page 2 twice
        waitFor(() -> rows(tab(mine, 1)) == 10);

        View newest = row(tab(mine, 1), 0);
        // Row 0 is index 14, so lists show the newest order first.
        assertEquals("订单编号   " + orders.get(14), text(newest, R.id.tv_order_num));
        assertEquals("付款", text(newest, R.id.tv_opre_order));
        click(newest.findViewById(R.id.tv_opre_order));
        Dialog pay = dialog();
        assertEquals("真的是我套餐", text(pay.getWindow().getDecorView(), R.id.tv_report_type));
        // ￥60 is the price for report type 3, which every unpaid order here uses.
        assertEquals("￥60", text(pay.getWindow().getDecorView(), R.id.tv_vip_price));
        click(pay.findViewById(R.id.btn_pay_submit));
        // No WeChat client is installed under Robolectric, so the order stays unpaid until the
        // server marks it below.
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        String[][] tabs = {{"订单异常"}, {"已退款", "退款中"}, {"已完成"}};
        for (int i = 0; i < tabs.length; i++) {
            tapTab(mine, i + 1);
            PullToRefreshRecycleView list = tab(mine, i + 2);
            waitFor(() -> rows(list) >= 1);
            // The exact count right after `rows >= 1` also checks that no other status leaks into
            // the tab; 已退款 comes before 退款中 because the refunded order is the newer one.
            assertEquals(tabs[i].length, rows(list));
            for (int j = 0; j < tabs[i].length; j++) {
                assertEquals(tabs[i][j], text(row(list, j), R.id.tv_order_status));
            }
        }
        waitFor(() -> rows(tab(mine, 5)) == 10);   // 全部 has its first page before the order is paid, so no older reply follows the reload
        assertTrue(server.markPaid(orders.get(14)));
        EventBus.getDefault().post(new StringHolder("0"));   // WeChat's answer, while 已完成 shows
        // The report opens from whichever tab is showing, and its extras come from the order paid
        // in the list, as strings.
        Intent report = shadowOf(mine).getNextStartedActivity();
        assertEquals(ReportDetailActivty.class.getName(), report.getComponent().getClassName());
        assertEquals(orders.get(14), report.getStringExtra("order_no"));
        assertEquals("3", report.getStringExtra("report_type"));

        screen.pause().resume();   // back from the report
        tapTab(mine, 4);
        // The order paid above is now the newest in 全部, and a completed order offers 再来一单.
        waitFor(() -> "再来一单".equals(text(row(tab(mine, 5), 0), R.id.tv_opre_order)));   // the order just paid
        click(row(tab(mine, 5), 0).findViewById(R.id.tv_opre_order));
        // 再来一单 leaves the orders screen for main instead of opening a form.
        assertEquals(MainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void retryCancelAndDeleteAskActAndTheListsShowTheNewState() {
        Customer user = new Customer(server, "13600000202").signIn(App.getAppContext());
        // The failed order is the oldest, so it is row 1 in 全部 at the end of this test.
        String failed = user.paid(1, false);
        String older = user.unpaid(2, true);
        user.unpaid(2, true);
        MyOrderActivity mine = open(MyOrderActivity.class, null).get();
        waitFor(() -> rows(tab(mine, 1)) == 2);
        // Row 0 is the newer unpaid order, so the delete removes it and leaves `older`.
        click(row(tab(mine, 1), 0).findViewById(R.id.tv_opre_report));   // 删除订单
        confirm("您确定要删除订单么？");
        waitFor(() -> rows(tab(mine, 1)) == 1);

        assertTrue(server.markPaid(older));   // paid while the list still offers to delete it
        click(row(tab(mine, 1), 0).findViewById(R.id.tv_opre_report));
        // The confirm dialog is tapped directly here because the server, not the client, rejects
        // deleting a paid order, and that rejection is what is checked.
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "只能删除待付款的订单".equals(ShadowToast.getTextOfLatestToast()));

        tapTab(mine, 1);
        waitFor(() -> rows(tab(mine, 2)) == 1);
        click(row(tab(mine, 2), 0).findViewById(R.id.tv_opre_report));   // 重新查询
        Intent retry = shadowOf(mine).getNextStartedActivity();
        assertEquals(failed, retry.getStringExtra("order_no"));
        assertEquals("1", retry.getStringExtra("report_type"));
        // The abnormal order's retry passes status "3" together with its type and number.
        assertEquals("3", retry.getStringExtra("report_status"));

        click(row(tab(mine, 2), 0).findViewById(R.id.tv_opre_order));   // 取消订单
        confirm("您确定要取消订单么？");
        acknowledge();
        // `rows` returns -1 once the list is replaced by the no-data view asserted next.
        waitFor(() -> rows(tab(mine, 2)) == -1);
        assertEquals("暂无订单！", text(inTab(mine, 2, R.id.lienar_no_data), R.id.tv_desc));
        tapTab(mine, 4);
        waitFor(() -> rows(tab(mine, 5)) == 2);
        // Row 0 is `older`, now paid; the cancelled failed order is row 1 and moved to 退款中.
        assertEquals("退款中", text(row(tab(mine, 5), 1), R.id.tv_order_status));
    }

    @Test
    public void theDetailShowsEachStatusAndPaysFromHere() {
        Customer user = new Customer(server, "13600000203").signIn(App.getAppContext());
        // With one unpaid order, index 4 is the only unpaid one, used for paying from the detail
        // below.
        List<String> orders = ordersInEveryStatus(user, 1);
        String[][] shown = {   // status, price label, report button; each status also shows a date row
                {"订单已完成", "实付款", "再来一单"}, {"订单异常", "实付款", "重新查询"},
                {"退款中", "实付款", "再来一单"}, {"已退款", "实付款", "再来一单"}};
        // Each date id lines up with `shown` at the same index; every status is checked to show
        // its own date row.
        int[] dates = {R.id.tv_inValid_date, R.id.tv_pay_time, R.id.tv_apply_refund, R.id.tv_refund_date};
        for (int i = 0; i < shown.length; i++) {
            String orderNo = orders.get(i);
            ActivityController<OrderDetailActivity> detail = open(OrderDetailActivity.class,
                    new Intent(App.getAppContext(), OrderDetailActivity.class).putExtra("order_no", orderNo));
            View root = detail.get().getWindow().getDecorView();
            // The detail fills asynchronously, so the test waits until the order number field ends
            // with this order's number before reading the rest.
            waitFor(() -> text(root, R.id.tv_order_no).endsWith(orderNo));
            assertEquals(shown[i][0], text(root, R.id.tv_order_status));
            assertEquals(shown[i][1], text(root, R.id.tv_pay_status));
            assertEquals(shown[i][2], text(root, R.id.tv_opre_report));
            assertEquals(View.VISIBLE, root.findViewById(dates[i]).getVisibility());
            // Each detail is torn down before the next opens, so the shadows and dialogs read
            // later belong to the screen under test.
            detail.pause().stop().destroy();   // the user leaves it
        }

        MyOrderActivity mine = open(MyOrderActivity.class, null).get();
        waitFor(() -> rows(tab(mine, 1)) == 1);
        View unpaid = row(tab(mine, 1), 0);
        click(unpaid.findViewById(R.id.tv_opre_order));   // the pay dialog, closed unpaid
        // Closing the pay dialog without paying must leave the row usable for opening the detail.
        click(dialog().findViewById(R.id.img_cancel));
        click(unpaid.findViewById(R.id.linear_order_item));
        OrderDetailActivity detail = follow(mine, OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> "报告待生成".equals(text(root, R.id.tv_order_status)));
        assertEquals("需付款", text(root, R.id.tv_pay_status));
        // An unpaid order has no pay time row.
        assertEquals(View.GONE, root.findViewById(R.id.tv_pay_time).getVisibility());
        click(root.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the phone shown on the screen, not a number fixed in the app.
        assertEquals("tel:" + text(root, R.id.tv_phone), dial.getDataString());

        click(root.findViewById(R.id.tv_opre_report));   // 付款
        assertEquals("真的是我套餐", text(dialog().getWindow().getDecorView(), R.id.tv_report_type));
        click(dialog().findViewById(R.id.btn_pay_submit));
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.markPaid(orders.get(4)));
        EventBus.getDefault().post(new StringHolder("0"));
        // After payment the detail opens the report and closes itself.
        ReportDetailActivty report = follow(detail, ReportDetailActivty.class);
        assertEquals(orders.get(4), report.getIntent().getStringExtra("order_no"));
        assertEquals("3", report.getIntent().getStringExtra("report_type"));
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(mine).getNextStartedActivity());   // the list did not pay this one
    }

    @Test
    public void cancelAndDeleteFromTheDetail() {
        Customer user = new Customer(server, "13600000204").signIn(App.getAppContext());
        String failed = user.paid(1, false);
        String unpaid = user.unpaid(2, true);
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent(App.getAppContext(), OrderDetailActivity.class).putExtra("order_no", failed));
        View root = detail.getWindow().getDecorView();
        // The cancel button appears only after the failed order's detail loads.
        waitFor(() -> "取消订单".equals(text(root, R.id.tv_opre_order)));
        click(root.findViewById(R.id.tv_opre_order));
        confirm("您确定要取消订单么？");
        acknowledge();   // reloads the detail in place
        waitFor(() -> "退款中".equals(text(root, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_apply_refund).getVisibility());
        // Once refunding, the order no longer offers cancel.
        assertEquals(View.GONE, root.findViewById(R.id.tv_opre_order).getVisibility());

        OrderDetailActivity second = launch(OrderDetailActivity.class,
                new Intent(App.getAppContext(), OrderDetailActivity.class).putExtra("order_no", unpaid));
        View secondRoot = second.getWindow().getDecorView();
        // Waits for the button to be shown as well as labelled, since the label alone can be set
        // while the view is still hidden.
        waitFor(() -> "删除订单".equals(text(secondRoot, R.id.tv_opre_order)) && secondRoot.findViewById(R.id.tv_opre_order).isShown());
        click(secondRoot.findViewById(R.id.tv_opre_order));
        confirm("您确定要删除订单么？");
        waitFor(second::isFinishing);
        // Only the cancelled order remains in the server's listing, proving the delete reached the
        // server and not just the screen.
        assertEquals(1, user.call("1009", null, "pageNo", "1", "reportType", "5").getAsJsonArray("orderList").size());
    }
}
