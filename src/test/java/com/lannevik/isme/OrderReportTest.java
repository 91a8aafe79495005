/*
 * Drives three end-to-end user flows on Robolectric against the shared test `server`: ordering and
 * paying for a report, the SMS-checked variant of the form, and the real-name check from the
 * drawer. Each test logs in with its own phone, so server state such as orders and SMS codes does
 * not cross between tests. In the order test the form is filled, then rejected on several inputs,
 * then filled by a simulated card scan and passed through the camera step. A cancelled then
 * successful payment follows, and the paid order's code is queried from the main screen.
 * `scanCard` hands the form's own start intent to the scanner and feeds the scanner's result back,
 * standing in for the system's result delivery.
 */
package com.lannevik.isme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannevik.isme.ui.auth.AuthNameActivity;
import com.lannevik.isme.ui.common.AuthCodeQueryActivity;
import com.lannevik.isme.ui.common.LiveDetectResultActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.common.SubmitInfoAcivity;
import com.lannevik.isme.ui.common.SubmitInfoAcivity1;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.PayDialog;
import com.welvarex.idcard.IDCardScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering and paying for a report, the real-name check, the ID-card scan, and the query by the paid report's code. */
public class OrderReportTest extends UserTestBase {
    /**
     * The form accepts this one with the name typed, so it serves as the valid card number in
     * every test here.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Differs from `ID` only in its last character, and the form rejects it with the check-code
     * toast, so the form checks the check digit and not just the length or pattern.
     */
    private static final String BAD_ID = "110105194912310021";

    /**
     * Throws ClassCastException if the view for `id` is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Plays the ID-card scanner's user: the scanner photographs the card, the form gets its result. */
    private void scanCard(Activity form, String card) throws Exception {
        click(form, R.id.img_idcard_ocr);
        // `getNextStartedActivityForResult` takes the start out of the queue, so later `follow`
        // calls on the form see the activities started after the scanner.
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        // Launched with the very intent the form sent, so the scanner sees whatever extras the
        // form put on it.
        IDCardScanActivity scanner = launch(IDCardScanActivity.class, scan.intent);
        answerCamera(scanner, card);
        // The scanner must close itself after reading the card; its result code and intent are
        // only meaningful once it has finished.
        assertTrue(scanner.isFinishing());
        // Matching by the sent intent lets Robolectric pair the result with the right request code
        // and call the form's `onActivityResult`.
        shadowOf(form).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void orderType1ScanPhotoPayAndQueryTheReport() throws Exception {
        String phone = "13900000101";
        MainActivity main = loginToMain(phone);
        click(main, R.id.img_is_me);
        SubmitInfoAcivity form = follow(main, SubmitInfoAcivity.class);

        // With both fields empty, the name toast appears, so the name is checked before the card
        // number.
        click(form, R.id.btn_next);
        waitForToast("请填写自己真实姓名！");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_idcard, BAD_ID);
        click(form, R.id.btn_next);
        waitForToast("身份证号校验码错误！");

        // Both fields are cleared first so the assertions after the scan prove the scan filled
        // them rather than earlier typing.
        type(form, R.id.et_name, "");
        type(form, R.id.et_idcard, "");
        scanCard(form, "张三|" + ID);
        waitFor(() -> ID.equals(text(form, R.id.et_idcard)));
        assertEquals("张三", text(form, R.id.et_name));

        ((CheckBox) form.findViewById(R.id.checkbox_potorl)).setChecked(false);
        // Clears the start queue so the null assertion below only sees an activity this click
        // could have started.
        shadowOf(app).clearNextStartedActivities();
        click(form, R.id.btn_next);
        waitForToast("请先阅读协议并同意，谢谢！");
        assertNull(shadowOf(form).getNextStartedActivity());
        ((CheckBox) form.findViewById(R.id.checkbox_potorl)).setChecked(true);
        click(form, R.id.btn_next);
        // The second camera answer after `btn_next` is a separate capture from the scanner's and
        // belongs to the form itself.
        answerCamera(form, "张三|" + ID);
        Intent next = shadowOf(form).peekNextStartedActivity();
        // Report type 1 comes from entering by `img_is_me`; the SMS form entered by
        // `img_is_real_me_me` sends 3.
        assertEquals(1, next.getIntExtra("report_type", -1));
        assertEquals(phone, next.getStringExtra("phone"));
        LiveDetectResultActivity result = follow(form, LiveDetectResultActivity.class);

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the price has come
        click(result, R.id.btn_sunmit_hack);
        // The pay dialog is polled rather than taken at once, because
        // `ShadowDialog.getLatestDialog()` still returns the earlier loading dialog until the pay
        // dialog is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥1", ((TextView) pay.findViewById(R.id.tv_vip_price)).getText().toString());
        click(pay.findViewById(R.id.btn_pay_submit));
        waitForToast("请先安装微信客户端");   // no WeChat here: the order stays unpaid
        // The order already exists on the server at this point even though payment never started,
        // so its number can be read back by phone.
        String orderNo = server.lastOrderNo(phone);

        // A WeChat answer of -2 leaves the result screen open and the order unpaid, which
        // `markPaid` below depends on.
        wechatAnswers(-2);
        assertFalse(result.isFinishing());
        assertTrue(server.markPaid(orderNo));   // throws unless the cancelled order was still unpaid
        wechatAnswers(0);
        assertTrue(result.isFinishing());
        assertEquals(orderNo, shadowOf(result).peekNextStartedActivity().getStringExtra("order_no"));
        assertReport(follow(result, ReportDetailActivty.class), R.id.webview_content, "张三");   // made from the order's data

        // the report's code on the main screen shows the report; main reloads its index
        PreferencesUtils.putString(main, "isMePrice", "");
        type(main, R.id.et_report_query, server.authCode(orderNo));
        click(main, R.id.img_report_query);
        AuthCodeQueryActivity query = follow(main, AuthCodeQueryActivity.class);
        assertReport(query, R.id.report_web, "张三");
        waitFor(() -> "20".equals(PreferencesUtils.getString(main, "isMePrice")));

        // An unknown code still opens the query screen; the rejection appears there as a toast
        // rather than on main.
        type(main, R.id.et_report_query, "NOSUCH12");
        click(main, R.id.img_report_query);
        follow(main, AuthCodeQueryActivity.class);
        waitForToast("授权码无效");
    }

    @Test
    public void type3FormChecksThePhoneBySms() throws Exception {
        // The phone typed into the form is deliberately not the login phone, so the extras below
        // show the form sends the typed number.
        String phone = "13900000201";
        String other = "13700000202";
        MainActivity main = loginToMain(phone);
        click(main, R.id.img_is_real_me_me);
        SubmitInfoAcivity1 form = follow(main, SubmitInfoAcivity1.class);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_idcard, ID);
        type(form, R.id.et_phone, other);
        click(form, R.id.tv_get_code);
        waitFor(() -> server.lastSmsCode(other) != null);
        String code = server.lastSmsCode(other);
        // Picks any six digits other than the real code, so the wrong-code toast is certain
        // whatever code the server issued.
        type(form, R.id.et_msg_code, code.equals("000000") ? "111111" : "000000");
        click(form, R.id.btn_next);
        waitForToast("验证码错误或已失效");
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.et_msg_code, code);
        click(form, R.id.btn_next);
        // The next activity is polled because it starts only after the server accepts the SMS
        // code.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        answerCamera(form, "张三|" + ID);
        Intent next = shadowOf(form).peekNextStartedActivity();
        assertEquals(3, next.getIntExtra("report_type", -1));
        assertEquals(other, next.getStringExtra("phone"));
        assertEquals(ID, next.getStringExtra("idCard"));
    }

    @Test
    public void realNameCheckFromTheDrawer() throws Exception {
        MainActivity main = loginToMain("13900000301");
        String id = "440304199001010011";
        drawer(main, R.id.nav_auth_name);
        // The drawer item goes through the camera before the real-name screen opens, so the
        // capture is answered before `follow`.
        answerCamera(main, "李四|" + id);
        AuthNameActivity auth = follow(main, AuthNameActivity.class);
        type(auth, R.id.et_name, "李四");
        type(auth, R.id.et_idcard, "440304199001010012");
        click(auth, R.id.btn_next);
        waitForToast("身份证号校验码错误！");
        // The name is changed while the valid number is kept, so the rejection below comes from
        // the name not matching the photo rather than from the number.
        type(auth, R.id.et_name, "王五");
        type(auth, R.id.et_idcard, id);
        click(auth, R.id.btn_next);
        waitForToast("实名验证未通过：姓名或身份证号与照片不符");

        PreferencesUtils.putString(main, "isMePrice", "");
        // Only the name is retyped; the valid number from the failed attempt stays in its field.
        type(auth, R.id.et_name, "李四");
        click(auth, R.id.btn_next);
        waitForToast("实名验证成功！");
        waitFor(() -> "20".equals(PreferencesUtils.getString(main, "isMePrice")));   // main reloaded
    }
}
