/*
 * Picks the first screen at launch from two stored preferences, starts it, and closes itself. The
 * guide flag is checked before the token, so a user who has not seen the guide goes to
 * GuideActivity even if a token is saved.
 */
package com.lannevik.isme.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lannevik.isme.ui.common.GuideActivity;
import com.lannevik.isme.ui.common.LoginActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.utils.PreferencesUtils;

/**
 * The launcher: a first start goes to the guide, a user with a stored token to the main screen,
 * anybody else to login.
 */
public class WeclomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        if (!PreferencesUtils.getBoolean(this, "is_use_guide")) {
            next = GuideActivity.class;
        } else if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "token"))) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        // finish removes this activity, so pressing Back on the next screen does not return here.
        finish();
    }
}
