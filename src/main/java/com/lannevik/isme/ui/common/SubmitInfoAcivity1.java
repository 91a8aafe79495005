/*
 * Extends the identity form with a phone number and an SMS code, putting a server-side code check
 * between the passed input check and the face photo. Tapping the get-code view validates the
 * phone, asks MsgPresenter for a code and locks the view. Next runs the parent's checks plus the
 * phone and code checks, then sends them through MsgVerificationPresenter. Only an accepted reply
 * in showMsgVerification starts takeFacePhoto. Because phone is overridden, the number passed to
 * the result screen is the one typed here.
 */
package com.lannevik.isme.ui.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.MsgReqBean;
import com.lannevik.isme.bean.request.MsgVerificationReqBean;
import com.lannevik.isme.bean.response.MsgRespBean;
import com.lannevik.isme.bean.response.MsgVerificationRespBean;
import com.lannevik.isme.ui.common.contract.MsgContract;
import com.lannevik.isme.ui.common.contract.MsgVerificationContract;
import com.lannevik.isme.ui.common.presenter.MsgPresenter;
import com.lannevik.isme.ui.common.presenter.MsgVerificationPresenter;
import com.lannevik.isme.utils.PhoneNumValid;

/**
 * 填写身份信息 of the "真是我" and "真的是我" reports (types 2 and 3, whose reports include the phone
 * number): the form of type 1 plus the phone and its SMS code (1012 sends, 1013 checks), with the
 * login screen's 60 s resend countdown.
 */
public class SubmitInfoAcivity1 extends SubmitInfoAcivity implements MsgContract.MsgView, MsgVerificationContract.MsgVerificationView {
    LinearLayout linear_phone;
    EditText et_phone;
    EditText et_msg_code;
    ImageView img_phone_delete;
    ImageView img_msg_code_delete;
    TextView tv_get_code;

    private MsgPresenter msgPresenter;
    private MsgVerificationPresenter msgVerificationPresenter;
    /**
     * Held so that onDestroy can cancel a running countdown; otherwise its ticks would keep
     * writing into tv_get_code after the activity is gone.
     */
    private CountDownTimer countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_info1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Set before super.initViews, so 2 becomes the fallback there, and a "report_type" extra
        // of 3 still replaces it.
        reportType = 2;
        super.initViews(savedInstanceState);
        msgPresenter = new MsgPresenter(this);
        msgVerificationPresenter = new MsgVerificationPresenter(this);
        showDeleteWhileFilled(et_phone, img_phone_delete);
        showDeleteWhileFilled(et_msg_code, img_msg_code_delete);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone_delete:
                et_phone.setText("");
                break;
            case R.id.img_msg_code_delete:
                et_msg_code.setText("");
                break;
            case R.id.tv_get_code:
                // This phone() is the override below, which reads the typed number rather than the
                // saved one.
                if (!PhoneNumValid.isPhoneValid(phone())) {
                    App.showToast(R.string.toast_phone_wrong);
                    return;
                }
                msgPresenter.loadMsg(new SecretRequestBean(new MsgReqBean("1012", phone())));
                // Starts as soon as the request is made, whatever the server later replies, so a
                // failed send still waits out the full 60 s.
                startCountdown();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected boolean checkInput() {
        // The parent's checks and their toasts come first; the phone and code are only looked at
        // once name, ID and agreement pass.
        if (!super.checkInput()) {
            return false;
        }
        if (!PhoneNumValid.isPhoneValid(phone())) {
            App.showToast(R.string.toast_phone_wrong);
        } else if (TextUtils.isEmpty(et_msg_code.getText().toString().trim())) {
            App.showToast(R.string.toast_msg_code_empty);
        } else {
            return true;
        }
        return false;
    }

    /** The face photo follows once the server has accepted the SMS code. */
    @Override
    protected void onInputChecked() {
        msgVerificationPresenter.loadMsgVerification(new SecretRequestBean(
                new MsgVerificationReqBean("1013", phone(), et_msg_code.getText().toString().trim())));
    }

    @Override
    protected String phone() {
        return et_phone.getText().toString().trim();
    }

    private void startCountdown() {
        tv_get_code.setClickable(false);
        countdown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: with 59400 ms left it shows 60 and with 1 ms left it
                // shows 1, so the label starts at 60 rather than 59.
                tv_get_code.setText((millisUntilFinished + 999) / 1000 + getString(R.string.resend_after_x_s));
            }

            @Override
            public void onFinish() {
                tv_get_code.setText(R.string.send_valid_code);
                tv_get_code.setClickable(true);
            }
        }.start();
    }

    @Override
    public void showMsg(MsgRespBean msg) {
        if (msg == null) {
            App.showToast(R.string.toast_sms_failed);
        } else {
            App.showToast(R.string.toast_sms_sent);
            // Moves focus to the code field so the user can type the code straight away.
            et_msg_code.requestFocus();
        }
    }

    @Override
    public void showMsgVerification(MsgVerificationRespBean msgVerification) {
        // A wrong code comes back as a refusal, whose toast the request pipeline shows.
        if (msgVerification != null && "01".equals(msgVerification.getResult())) {
            takeFacePhoto();
        }
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }
}
