/*
 * Runs the welcome screen end to end against the test server. A first start goes through the guide
 * pages to SMS login, and after that a saved token sends the next start straight to the main
 * screen. A wrong code keeps the login screen open and saves no token. The steps share state
 * through the app's preferences (is_use_guide, token) and through the server's record of the last
 * SMS code sent to each phone.
 */
package com.lannevik.isme;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lannevik.isme.ui.common.GuideActivity;
import com.lannevik.isme.ui.common.LoginActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.login.WeclomeActivity;
import com.lannevik.isme.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first start through the guide to SMS login, and the starts after it. */
public class StartLoginTest extends UserTestBase {

    @Test
    public void firstStartGuideLoginThenSecondStartGoesToMain() {
        // With no is_use_guide flag yet, the welcome screen leads to the guide.
        GuideActivity guide = follow(launch(WeclomeActivity.class, null), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);   // a jump over a page
        pager.setCurrentItem(2, false);
        // The skip button is looked up only once the last page has put it in place.
        waitFor(() -> guide.findViewById(R.id.btn_guide_skip) != null);
        guide.findViewById(R.id.btn_guide_skip).performClick();
        // Skipping records that the guide was seen, which the second start below relies on.
        assertTrue(PreferencesUtils.getBoolean(guide, "is_use_guide"));
        LoginActivity login = follow(guide, LoginActivity.class);

        // Seven digits are refused before any SMS is asked for, and the toast is read right after
        // the click without waiting.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.tv_send_valid_code);
        assertEquals("请填写正确手机号码！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_send_valid_code);
        waitFor(() -> ShadowToast.showedToast("短信发送成功！"));
        // Once a code is sent, the button stays disabled while its text counts down.
        assertFalse(login.findViewById(R.id.tv_send_valid_code).isClickable());
        assertTrue(((TextView) login.findViewById(R.id.tv_send_valid_code)).getText().toString().endsWith("秒后重新发送"));

        // The code comes from the test server, which remembers the last one sent to this phone.
        type(login, R.id.et_valid_code, server.lastSmsCode("13800000001"));
        click(login, R.id.btn_submit);
        waitFor(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        String token = PreferencesUtils.getString(main, "token");
        assertFalse(token == null || token.isEmpty());

        // On the second start, the guide flag and the saved token together make the welcome screen
        // open main directly.
        follow(launch(WeclomeActivity.class, null), MainActivity.class);
    }

    @Test
    public void wrongCodeIsRefusedAndStartAfterGuideWithoutTokenShowsLogin() {
        // Marks the guide as seen so the start goes straight to login, while no token is stored
        // yet.
        PreferencesUtils.putBoolean(App.getAppContext(), "is_use_guide", true);
        LoginActivity login = follow(launch(WeclomeActivity.class, null), LoginActivity.class);
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.tv_send_valid_code);
        waitFor(() -> ShadowToast.showedToast("短信发送成功！"));
        // Picks a code that surely differs from the one sent: if the server sent 000000, this uses
        // 111111, and otherwise 000000.
        String wrong = server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000";
        type(login, R.id.et_valid_code, wrong);
        click(login, R.id.btn_submit);
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(login.isFinishing());
        // A refused code leaves the token unset, so it reads as null.
        assertEquals(null, PreferencesUtils.getString(login, "token"));
    }
}
