package com.lannevik.isme;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.lannevik.isme.ui.common.GuideActivity;
import com.lannevik.isme.ui.common.LoginActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.login.WeclomeActivity;
import com.lannevik.isme.utils.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J1 start, J2 guide, J3 login. */
public class StartLoginTest extends UserTestBase {

    @Test
    public void firstStartGuideLoginThenSecondStartOpensMain() {
        GuideActivity guide = follow(launch(WeclomeActivity.class, null), GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);   // swiped page by page
        pages.setCurrentItem(2);
        click(guide, R.id.btn_guide_skip);
        LoginActivity login = follow(guide, LoginActivity.class);

        String phone = "13900000601";
        type(login, R.id.et_phone, "1390000");
        click(login, R.id.tv_send_valid_code);
        waitForToast("请填写正确手机号码！");
        assertNull(server.lastSmsCode("1390000"));
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_valid_code);
        waitForToast("短信发送成功！");
        type(login, R.id.et_valid_code, server.lastSmsCode(phone));
        click(login, R.id.btn_submit);
        waitFor(login::isFinishing);
        follow(login, MainActivity.class);
        assertFalse(TextUtils.isEmpty(PreferencesUtils.getString(login, "token")));
        assertEquals(phone, PreferencesUtils.getString(login, "phone"));

        follow(launch(WeclomeActivity.class, null), MainActivity.class);
    }
}
