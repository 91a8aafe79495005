/*
 * Tests the message center, the authorisation code list and push taps against the in-process
 * backend, and each test signs in its own new user through Customer. Data is first set up over
 * HTTP as paid orders and announcements. Then the screens are launched, and their
 * PullToRefreshRecycleView lists are paged by scrolling, waiting each time for the item counts
 * that the first and next pages lead to. An EventBus subscriber collects unread counts. The third
 * test drives AuthCodeAdapter directly to compare a recycled row's text colours with a fresh
 * row's.
 */
package com.lannevik.isme;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lannevik.isme.adapter.AuthCodeAdapter;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.holder.IntHolder;
import com.lannevik.isme.ui.authCode.AuthCodeActivity;
import com.lannevik.isme.ui.common.AuthCodeQueryActivity;
import com.lannevik.isme.ui.common.HTMLActivity;
import com.lannevik.isme.ui.messageCenter.MessageActivity;
import com.lannevik.isme.ui.messageCenter.OSNotificationFragment;
import com.lannevik.isme.ui.order.OrderDetailActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesAuthCodesTest extends AppTestBase {
    /**
     * Static, so it counts across every test in the class and gives each sign-in a new phone
     * number: the first is 13500000711.
     */
    private static int users;
    private Customer user;

    private void signIn() {
        // a new user each test; other tests' phones differ
        user = new Customer(server, "135000007" + (10 + ++users)).signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Its subscriber method is public, as EventBus requires. It records each IntHolder value in
     * the order the values are posted.
     */
    public static class Unread {
        final List<Integer> counts = new ArrayList<>();

        @Subscribe
        public void on(IntHolder holder) {
            counts.add(holder.getValue());
        }
    }

    /** Scrolls to the end of the list, which asks for the next page when there is one. */
    private static void scrollToEnd(PullToRefreshRecycleView list) {
        // Five downward scrolls of 2000 pixels each, so dy is positive and the list's load-more
        // check can fire once the footer is fully in view.
        for (int i = 0; i < 5; i++) {
            list.recyclerView.scrollBy(0, 2000);
        }
    }

    /**
     * Returns the row view at an adapter position. When that row is not laid out, it scrolls there
     * first and waits for a holder.
     */
    private static View row(PullToRefreshRecycleView list, int position) {
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // scrollToPosition only requests a layout, so the holder appears only after the looper
            // runs.
            list.recyclerView.scrollToPosition(position);
            waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null);
            holder = list.recyclerView.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    @Test
    public void messageTabsPageAndOpenWhatTheyTellOf() throws Exception {
        signIn();
        String orderNo = null;
        // Four paid orders give twelve system messages. orderNo keeps the last order, which the
        // newest messages refer to.
        for (int i = 0; i < 4; i++) {
            orderNo = user.paid(1, true);   // each makes three system messages: to pay, paid, report made
        }
        for (int i = 0; i < 11; i++) {
            server.announce(user.phone, "活动" + i, "限时优惠");   // with the welcome: 12 activity messages
        }
        Unread unread = new Unread();
        EventBus.getDefault().register(unread);
        try {
            MessageActivity activity = launch(MessageActivity.class, new Intent().putExtra("type", 2));
            PullToRefreshRecycleView acts = activity.findViewById(R.id.prrcv_acti_notification_list);
            PullToRefreshRecycleView oss = activity.findViewById(R.id.prrcv_os_notification_list);
            waitFor(() -> acts.getAdapter().getItemCount() >= 10 && oss.getAdapter().getItemCount() >= 10);
            scrollToEnd(acts);
            // Exactly 12 means the second page's two rows arrived and the footer is gone.
            waitFor(() -> acts.getAdapter().getItemCount() == 12);

            // The server's unread count before the tap. Opening an unread message must lower it by
            // one, as the first posted IntHolder shows.
            int before = user.call("1003", null).get("messageNum").getAsInt();
            View first = row(acts, 0);
            assertEquals(View.VISIBLE, first.findViewById(R.id.tv_is_read).getVisibility());
            first.findViewById(R.id.realtive_notification).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(HTMLActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(server.baseUrl() + "page/activity", page.getStringExtra("url"));
            waitFor(() -> !unread.counts.isEmpty());
            assertEquals(Integer.valueOf(before - 1), unread.counts.get(0));
            assertEquals(View.INVISIBLE, row(acts, 0).findViewById(R.id.tv_is_read).getVisibility());

            // Switches to the system tab before paging it, so that its list can be scrolled.
            activity.findViewById(R.id.btn_os).performClick();
            scrollToEnd(oss);
            waitFor(() -> oss.getAdapter().getItemCount() == 12);
            for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
                if (tab instanceof OSNotificationFragment) {
                    ((OSNotificationFragment) tab).showNotifications(null);   // a next page answered without data
                }
            }
            assertEquals(View.VISIBLE, oss.getVisibility());
            View report = row(oss, 0);   // newest first: the last report made
            assertEquals("报告已生成", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
            report.findViewById(R.id.realtive_notification).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReportDetailActivty.class.getName(), detail.getComponent().getClassName());
            assertEquals(orderNo, detail.getStringExtra("order_no"));
            assertEquals("1", detail.getStringExtra("report_type"));
            row(oss, 1).findViewById(R.id.realtive_notification).performClick();   // paid
            Intent order = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(orderNo, order.getStringExtra("order_no"));
        } finally {
            // Unregisters even on failure, so the subscriber receives no events in later tests.
            EventBus.getDefault().unregister(unread);
        }
    }

    @Test
    public void disablingACodeMakesItsQueryFailUntilEnabled() throws Exception {
        signIn();
        String orderNo = null;
        // Twelve paid orders spread over two pages of codes. orderNo keeps the newest, whose code
        // 1017 returns.
        for (int i = 0; i < 12; i++) {
            orderNo = user.paid(1, true);
        }
        String code = user.call("1017", null, "orderNo", orderNo).get("code").getAsString();
        AuthCodeActivity codes = launch(AuthCodeActivity.class, new Intent());
        PullToRefreshRecycleView list = codes.findViewById(R.id.prrcv_auth_code_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        CheckBox use = row(list, 0).findViewById(R.id.check_use);   // newest first
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_order_num)).getText().toString().endsWith(orderNo));
        assertTrue(use.isChecked());
        // Unchecking disables the code on the server. The wait for the latest dialog to close
        // marks the arrival of the reply.
        use.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AuthCodeQueryActivity query = launch(AuthCodeQueryActivity.class, new Intent().putExtra("auth_code", code));
        waitFor(() -> "您所查询的授权码已被停用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, query.findViewById(R.id.lienar_no_data).getVisibility());

        // A second tap enables the code again, after which the same query shows the report page.
        use.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AuthCodeQueryActivity again = launch(AuthCodeQueryActivity.class, new Intent().putExtra("auth_code", code));
        waitFor(() -> again.findViewById(R.id.report_web).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyNextPageKeepsTheCodesAndARecycledRowItsOwnColours() {
        signIn();
        // Exactly ten codes fill the first page, so the list shows a footer, and the next page
        // comes back empty.
        for (int i = 0; i < 10; i++) {
            user.paid(1, true);
        }
        AuthCodeActivity codes = launch(AuthCodeActivity.class, new Intent());
        PullToRefreshRecycleView list = codes.findViewById(R.id.prrcv_auth_code_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);   // and the load-more row
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);   // the empty next page ends paging
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, codes.findViewById(R.id.lienar_no_data).getVisibility());
        // A list built in code with no adapter. setRefreshing(false) must not fail on it, because
        // it checks the wrapper for null.
        new PullToRefreshRecycleView(codes).setRefreshing(false);   // a list not yet given its adapter

        List<AuthCodeRespBean.AuthCodeItem> items = new ArrayList<>();
        for (String status : new String[]{"2", "1"}) {   // 已失效, then 启用
            AuthCodeRespBean.AuthCodeItem item = new AuthCodeRespBean.AuthCodeItem();
            item.setOrderNo("DD" + status);
            item.setType("1");
            item.setStatus(status);
            items.add(item);
        }
        // The adapter is used outside any list, so its holders are created and bound by hand.
        AuthCodeAdapter adapter = new AuthCodeAdapter(codes, items);
        BaseViewHolder recycled = adapter.onCreateViewHolder(list.recyclerView, 0);
        BaseViewHolder fresh = adapter.onCreateViewHolder(list.recyclerView, 0);
        // Binding status 2 and then status 1 into the same holder mimics recycling. Each colour
        // must then equal that of a holder bound only to status 1.
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        adapter.onBindViewHolder(fresh, 1);
        for (int id : new int[]{R.id.tv_report_type, R.id.tv_order_num, R.id.tv_report_date}) {
            assertEquals(((TextView) fresh.itemView.findViewById(id)).getCurrentTextColor(),
                    ((TextView) recycled.itemView.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void eachTappedPushOpensItsScreen() {
        // The extras are JSON. Action 1 opens the message center on the given tab, here
        // messageType 1, checked against a default of 2.
        Intent messages = tapPush("{\"action\":1,\"messageType\":1}");
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(1, messages.getIntExtra("type", 2));

        // Action 2 opens the target URL in HTMLActivity.
        Intent page = tapPush("{\"action\":2,\"target\":\"http://127.0.0.1/page/activity\"}");
        assertEquals(HTMLActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/activity", page.getStringExtra("url"));

        // Extras that are not JSON start nothing.
        assertNull(tapPush("action=1"));
    }

    /** The user taps a push notification with these extras; returns the screen it starts, if any. */
    private static Intent tapPush(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Sent as JPush's notification-opened broadcast, with the app's package as the category.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.lannevik.isme")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling lets the broadcast reach its receiver, and the receiver start its activity.
        idle();
        // Null when the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }
}
