/*
 * Phone number and SMS code login screen. The user asks for a code, which sends a request through
 * LoginPresenter and starts a 60-second countdown on the send-code label, then submits the phone
 * and code for login. The countdown runs on a Timer thread that posts messages to a main-thread
 * Handler, and only the Handler touches the views. A login reply with a token sends a sign-in
 * analytics event chosen by loginType, stores the token and phone in preferences and opens
 * MainActivity.
 */
package com.lannevik.isme.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.LoginReqBean;
import com.lannevik.isme.bean.request.SendCodeReqBean;
import com.lannevik.isme.bean.response.LoginRespBean;
import com.lannevik.isme.bean.response.ValidCodeRespBean;
import com.lannevik.isme.ui.common.contract.LoginContract;
import com.lannevik.isme.ui.common.presenter.LoginPresenter;
import com.lannevik.isme.utils.PhoneNumValid;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.utils.UMCountUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

	private Context context;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_valid_code)
	EditText et_valid_code;
	@BindView(R.id.tv_send_valid_code)
	TextView tv_send_valid_code;
	@BindView(R.id.img_wechat)
	ImageView imgWechat;
	@BindView(R.id.img_qq)
	ImageView imgQq;
	@BindView(R.id.relative_input)
	RelativeLayout relative_input;
	@BindView(R.id.btn_submit)
	Button btn_submit;
	@BindView(R.id.img_delete)
	ImageView img_delete;


	private ProgressDialog progressDialog;

	private LoginPresenter loginPresenter;
	/**
	 * Written on each countdown tick and when it ends.
	 */
	private boolean sendingCode;
	/**
	 * Seconds left before the label can be pressed again, reset to 60 each time a countdown
	 * starts.
	 */
	private int countdown = 60;
	/**
	 * Created when the activity is built, so it runs on the main thread, and the countdown's view
	 * updates happen there rather than on the Timer thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
				case 1:
					tickCountdown();
					break;
				default:
					break;
			}
			return false;
		}
	});
	/**
	 * The timer and task are set to null when stopped, so the next countdown makes new ones; a
	 * cancelled Timer cannot take new tasks.
	 */
	private Timer countdownTimer;
	private TimerTask countdownTask;

	/**
	 * 1：短信 2：微信
	 */
	private int loginType = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.acticity_login;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		context = this;
		Beta.checkUpgrade(false, false);
		progressDialog = new ProgressDialog(context);
		loginPresenter = new LoginPresenter(this);

		// Both focus listeners ignore hasFocus and set both backgrounds, so the look is decided by
		// whichever listener fires last.
		et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				relative_input.setBackgroundResource(R.drawable.login_input_select_bg);
				et_valid_code.setBackgroundResource(R.drawable.login_input_nomal_bg);
			}
		});
		et_valid_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				relative_input.setBackgroundResource(R.drawable.login_input_nomal_bg);
				et_valid_code.setBackgroundResource(R.drawable.login_input_select_bg);
			}
		});

		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence chars, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence chars, int i, int i1, int i2) {

			}

			// The clear icon is shown only while the phone field has text; clearing it through
			// img_delete runs this again and hides the icon.
			@Override
			public void afterTextChanged(Editable editable) {
				if(TextUtils.isEmpty(editable.toString())){
					img_delete.setVisibility(View.INVISIBLE);
				}else{
					img_delete.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and wires the @OnClick method below to the listed view ids.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer here stops ticks that would otherwise keep posting to the Handler
		// after the activity is gone.
		stopCountdown();
	}

	@OnClick({R.id.img_wechat, R.id.img_qq, R.id.btn_submit, R.id.tv_send_valid_code,R.id.img_delete})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_wechat:

				//微信登录
				loginType = 2;
				break;
			case R.id.btn_submit: //短信登录
				// Checks run in order and stop at the first failure. For example, a phone of "
				// 13800000000 " passes the 11-character check after trimming, while a 5-digit code
				// fails the 6-character check.
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					App.showToast("请填写手机号码！");
				} else if (TextUtils.isEmpty(et_valid_code.getText().toString())) {
					App.showToast("请填写短信验证码！");
				} else if (et_phone.getText().toString().trim().length() != 11) {
					App.showToast("请填写正确手机号码！");
				} else if (et_valid_code.getText().toString().length() != 6) {
					App.showToast("请填写正确验证码！");
				} else {
					loginType = 1;
					loginPresenter.loadLogin(new SecretRequestBean(new LoginReqBean("1002", "",
							et_phone.getText().toString().trim(), et_valid_code.getText().toString().trim(), "1", "", "","01")));
				}
				break;
			case R.id.tv_send_valid_code: //发送验证码
				if (!PhoneNumValid.isPhoneValid(et_phone.getText().toString().trim())) {
					App.showToast("请填写正确手机号码！");
					return;
				}
				// The countdown starts as soon as the request is sent, before showValidCode knows
				// whether it succeeded.
				loginPresenter.loadValidCode(new SecretRequestBean(new SendCodeReqBean("1001", "", et_phone.getText().toString().trim())));
				startCountdown();
				break;

			case R.id.img_delete:
				et_phone.setText("");
				break;

		}
	}

	/**
	 * Opens the system uninstall screen for the com.credlink.isme package.
	 */
	private void requestUninstall() {
		Uri packageUri = Uri.parse("package:com.credlink.isme");
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
		context.startActivity(intent);
	}

	private void startCountdown() {
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		if (countdownTask == null) {
			countdownTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			};
		}
		countdown = 60;
		// Delay 0 and period 1000 ms: the first tick runs at once and sets 59, and the tick about
		// 59 seconds later reaches 0 and calls stopCountdown.
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	private void tickCountdown() {
		countdown--;
		// Each non-final tick shows the remaining seconds and makes the label unclickable, so it
		// can't be pressed again during the countdown.
		if (countdown == 0) {
			stopCountdown();
			sendingCode = false;
		} else {
			tv_send_valid_code.setText(countdown + getString(R.string.resend_after_x_s));
			setSendButtonStyle(R.drawable.shape_tv_bg_smssend_disable, 0xff707070, false);
			sendingCode = true;
		}
	}

	private void stopCountdown() {
		// Puts the label back to its clickable starting look before the timer is cancelled. It is
		// called both when the countdown ends and from onDestroy.
		tv_send_valid_code.setText(R.string.send_valid_code);
		tv_send_valid_code.setBackgroundResource(R.drawable.login_input_select_bg);
		tv_send_valid_code.setClickable(true);
		tv_send_valid_code.setTextColor(0xff2196f3);
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	private void setSendButtonStyle(int bgResid, int color, boolean clickable) {
		tv_send_valid_code.setBackgroundResource(bgResid);
		tv_send_valid_code.setTextColor(color);
		tv_send_valid_code.setClickable(clickable);
	}


	@Override
	public void showLogin(LoginRespBean loginRespBean) {
		if (loginRespBean != null) {
			// A reply without a token counts as a failed login, and a null reply shows nothing.
			if (TextUtils.isEmpty(loginRespBean.getToken())) {
				App.showToast("登录失败!");
			} else {
				// loginType 1 comes from the SMS submit and 2 from the WeChat icon; the default 0
				// sends no analytics event.
				if (loginType == 1) {
					UMCountUtil.getInstance().countEvent(LoginActivity.this, "login_by_msg");
					MobclickAgent.onProfileSignIn(loginRespBean.getThirdAccount());
				} else if (loginType == 2) {
					UMCountUtil.getInstance().countEvent(LoginActivity.this, "login_by_tyrz");
					MobclickAgent.onProfileSignIn("TYRZ", loginRespBean.getThirdAccount());
				}
				App.showToast("登录成功!");
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("alias",loginRespBean.getAlias());
				startActivity(intent);
				finish();
				// These writes still run after finish(), because finish() does not end the current
				// method.
				PreferencesUtils.putString(context, "token", loginRespBean.getToken());
				PreferencesUtils.putString(context, "phone", loginRespBean.getThirdAccount());
				Log.i("==AAA==","phone==>"+loginRespBean.getThirdAccount());
			}
		}
	}

	@Override
	public void showValidCode(ValidCodeRespBean validCode) {
		if (validCode == null) {
			App.showToast("短信发送失败！");
		} else {
			App.showToast("短信发送成功！");
			// After a successful send, focus moves to the code field for entering the received
			// code.
			et_valid_code.requestFocus();
			et_valid_code.setFocusable(true);
		}
	}
}
