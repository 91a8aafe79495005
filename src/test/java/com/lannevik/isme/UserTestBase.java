/*
 * Base for tests that act as a user. It logs a phone in through the SMS screen, types and clicks
 * by view id, and plays the outside apps the app hands work to. The camera helper writes a JPEG to
 * the file the capture intent named and feeds RESULT_OK back. The WeChat helper sends a pay
 * response through the SDK's channel and launches the started intent on WXPayEntryActivity. app is
 * set in a @Before method, so it is null in field initialisers and constructors.
 */
package com.lannevik.isme;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.lannevik.isme.ui.common.LoginActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of a logged-in user, and the outside apps (camera, WeChat) answering the app. */
public abstract class UserTestBase extends AppTestBase {
    protected Application app;

    @Before
    public void grantCamera() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test, so screens that check the camera permission go on without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Logs the phone in on the login screen; returns the main screen that login opens. */
    protected MainActivity loginToMain(String phone) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_valid_code);
        // Waits until the server records a code for this phone, then types exactly that code.
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(login, R.id.et_valid_code, server.lastSmsCode(phone));
        click(login, R.id.btn_submit);
        // The login screen finishing marks success, and follow then returns the main screen it
        // started.
        waitFor(login::isFinishing);
        return follow(login, MainActivity.class);
    }

    /**
     * Throws ClassCastException if the view with that id is not an EditText.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Plays the camera app: writes the photo where the activity asked and returns RESULT_OK. */
    protected static void answerCamera(Activity activity, String comment) throws Exception {
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The photo's target is the capture intent's EXTRA_OUTPUT uri.
        Uri uri = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // both providers name each root after its folder in files/
        try (OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), uri.getPath()))) {
            out.write(Customer.jpeg(comment));
        }
        // The result carries no data intent, since the photo is already at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** Plays WeChat: sends the pay result to the app's WXPayEntryActivity through the SDK's channel. */
    protected void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + AppConstants.WX_APP_ID;
        args.bundle = bundle;
        // Earlier started activities are cleared, so the next one read is the intent that send
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // The send must report success for a started intent to be there.
        assertTrue(MMessageActV2.send(app, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The entry activity handles the response while it starts and finishes at once.
        assertTrue(launch(WXPayEntryActivity.class, sent).isFinishing());
    }
}
