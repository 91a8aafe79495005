/*
 * Tests the main screen end to end against the test backend, using UserTestBase's login helper.
 * The first test checks the prices and links stored in preferences after start, the first-time
 * discount dialog, each drawer entry's target screen, the contact dial intent and the HTML page.
 * The second test logs out, then reuses the old token to check that a refused token also sends the
 * user back to login with the token cleared.
 */
package com.lannevik.isme;

import android.app.Dialog;
import android.content.Intent;

import com.lannevik.isme.ui.authCode.AuthCodeActivity;
import com.lannevik.isme.ui.common.AboutActivity;
import com.lannevik.isme.ui.common.ContractActivity;
import com.lannevik.isme.ui.common.DiscountRuleActivity;
import com.lannevik.isme.ui.common.HTMLActivity;
import com.lannevik.isme.ui.common.LoginActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.messageCenter.MessageActivity;
import com.lannevik.isme.ui.order.MyOrderActivity;
import com.lannevik.isme.ui.report.MyReportActivity;
import com.lannevik.isme.ui.report.ReportQueryActivity;
import com.lannevik.isme.ui.sample.ReportSampleActivity;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.DiscountDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, log-out and session end, the static pages, and the query field left empty. */
public class MainScreenTest extends UserTestBase {

    @Test
    public void mainScreenKeepsIndexAndInfoAndOpensEveryScreen() {
        MainActivity main = loginToMain("13900000401");
        // Waits until these two keys are stored, and after that reads the other preference values
        // directly.
        waitFor(() -> "30".equals(PreferencesUtils.getString(main, "isRealMeVipPrice"))
                && PreferencesUtils.getString(main, "share_content") != null);
        assertEquals("20", PreferencesUtils.getString(main, "isMePrice"));
        assertEquals("10", PreferencesUtils.getString(main, "isMeVipPrice"));
        assertEquals("99", PreferencesUtils.getString(main, "isRealMeMePrice"));
        assertEquals(server.baseUrl() + "page/sample/3", PreferencesUtils.getString(main, "is_real_real_me_url"));
        assertEquals(server.baseUrl() + "page/protocol", PreferencesUtils.getString(main, "protocol"));
        assertTrue(JPushInterface.getAlias().startsWith("isme_"));

        // a first-time buyer: the discount dialog and its rules page
        Dialog discount = null;
        // Keeps the last DiscountDialog among all dialogs shown so far. If none was shown, the
        // click below fails on null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            discount = d instanceof DiscountDialog ? d : discount;
        }
        click(discount.findViewById(R.id.img_rule));
        assertEquals(main.getString(R.string.rule_title), title(follow(main, DiscountRuleActivity.class)));

        int[] items = {R.id.nav_report, R.id.nav_order, R.id.nav_message, R.id.nav_auth_code, R.id.nav_query, R.id.nav_help};
        Class<?>[] screens = {MyReportActivity.class, MyOrderActivity.class, MessageActivity.class,
                AuthCodeActivity.class, ReportQueryActivity.class, ReportSampleActivity.class};
        // Drawer entries that open list screens are checked only by the class in their intent,
        // without launching them.
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            // getNextStartedActivity also removes the intent, so each drawer pick is checked
            // against its own start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        drawer(main, R.id.nav_about);
        assertEquals(main.getString(R.string.about_me), title(follow(main, AboutActivity.class)));
        drawer(main, R.id.nav_contract);
        ContractActivity contract = follow(main, ContractActivity.class);
        click(contract, R.id.tv_mobile);
        Intent dial = shadowOf(contract).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        // Launched directly with the URL extra, apart from the main screen.
        HTMLActivity html = launch(HTMLActivity.class, new Intent().putExtra(HTMLActivity.EXTRA_URL, server.baseUrl() + "page/activity"));
        assertEquals(server.baseUrl() + "page/activity", shadowOf((android.webkit.WebView) html.findViewById(R.id.webHtml)).getLastLoadedUrl());

        // The authorisation code field is left empty, so the screen stops at the toast and starts
        // nothing.
        click(main, R.id.img_report_query);
        waitForToast("请输入授权码！");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutAndSessionEndReturnToLogin() {
        MainActivity main = loginToMain("13900000501");
        String token = PreferencesUtils.getString(main, "token");
        drawer(main, R.id.nav_logout);
        waitFor(main::isFinishing);
        follow(main, LoginActivity.class);
        assertEquals("", PreferencesUtils.getString(main, "token"));

        // the old token is refused now ("000021"): the main screen ends the session
        PreferencesUtils.putString(main, "token", token);
        // A null intent is accepted. The screen checks the token with the server on start and
        // finishes when the token is refused.
        MainActivity again = launch(MainActivity.class, null);
        waitFor(again::isFinishing);
        follow(again, LoginActivity.class);
        assertEquals("", PreferencesUtils.getString(again, "token"));
    }
}
