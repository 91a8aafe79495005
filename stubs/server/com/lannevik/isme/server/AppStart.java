// The start command (README): starts the backend stand-in, then runs the app's launcher under
// Robolectric, the app's host here, and prints what the first screen shows. Not a test.
package com.lannevik.isme.server;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevik.isme.AppConstants;
import com.lannevik.isme.ui.login.WeclomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty(AppConstants.SERVER_PROPERTY, server.baseUrl());
        System.out.println("backend stand-in at " + server.baseUrl());
        Activity launcher = Robolectric.buildActivity(WeclomeActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(screen, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(first.getWindow().getDecorView(), texts);
        System.out.println("first screen: " + screen.getSimpleName());
        System.out.println("it shows:" + texts);
        server.stop();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            out.append("\n  [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
