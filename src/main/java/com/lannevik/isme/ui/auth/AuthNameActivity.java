/*
 * Real-name verification screen where the user types a name and ID number, or fills both by
 * scanning the card front. The scanned card goes through OcrPresenter, and the answer arrives in
 * showOCR. Submitting checks the fields and the agreement flag, then AuthNamePresenterImpl sends
 * them with a Base64 image read from the path in the launching intent, answering in showAuthName.
 * A result of 01 is posted on EventBus and the screen closes after a delay. Both presenters are
 * created in initViews and must exist before any click or callback uses them.
 */
package com.lannevik.isme.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvarex.idcard.IDCardRecognizer;
import com.welvarex.ocr.idcard.IDCard;
import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.request.AuthNameReqBean;
import com.lannevik.isme.bean.request.OCRReqBean;
import com.lannevik.isme.bean.response.AuthNameRespBean;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.holder.TripleStringHolder;
import com.lannevik.isme.ui.auth.name.AuthNameContract;
import com.lannevik.isme.ui.auth.name.presenter.AuthNamePresenterImpl;
import com.lannevik.isme.ui.common.contract.OCRContract;
import com.lannevik.isme.ui.common.presenter.OcrPresenter;
import com.lannevik.isme.ui.sample.SampleHtmlActivity;
import com.lannevik.isme.utils.Base64Utils;
import com.lannevik.isme.utils.CardOCRUtil;
import com.lannevik.isme.utils.IdCardNoValidate;
import com.lannevik.isme.utils.ImageBase64Util;
import com.lannevik.isme.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class AuthNameActivity extends BaseActivity implements AuthNameContract.AuthNameView, OCRContract.OCRView {
    /**
     * Request code for the scanner; only a scan-success result carrying this code is handled.
     */
    private static final int REQUEST_CODE_OCR = 100;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_name_delete)
    ImageView imgNameDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_idcard_delete)
    ImageView imgIdcardDelete;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.checkbox_potorl)
    CheckBox checkboxPotorl;


    /**
     * Starts true and then follows the checkbox, so submission is allowed unless the box has been
     * unchecked.
     */
    private boolean agreementChecked = true;
    private OcrPresenter ocrPresenter;
    private AuthNamePresenterImpl authPresenter;
    private String picPath ="";//图片存放的路径

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_name;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(toolbar, R.string.auth_name);
        authPresenter = new AuthNamePresenterImpl(this);
        ocrPresenter = new OcrPresenter(this);

        checkboxPotorl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the name field has text, including text filled
                // in by showOCR.
                if (TextUtils.isEmpty(s.toString())) {
                    imgNameDelete.setVisibility(View.GONE);
                } else {
                    imgNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the ID-number clear icon.
                if (TextUtils.isEmpty(s.toString())) {
                    imgIdcardDelete.setVisibility(View.GONE);
                } else {
                    imgIdcardDelete.setVisibility(View.VISIBLE);

                }
            }
        });
        readPicPath();
    }

    private void readPicPath() {
        // getStringExtra returns null for a missing extra, so picPath can end up null rather than
        // empty.
        if (getIntent()!=null)  picPath = getIntent().getStringExtra("auth_name_pic_path");
        Logger.d("isMe","path::"+picPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views once the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_idcard_ocr, R.id.img_name_delete, R.id.img_idcard_delete, R.id.btn_next, R.id.tv_read_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_idcard_ocr:
                // Starts the scanner for the card front; its result returns to onActivityResult
                // under REQUEST_CODE_OCR.
                CardOCRUtil.scanIdCard(IDCardRecognizer.Mode.FRONT, "请将身份证正面放入扫描框内", this, REQUEST_CODE_OCR);
                break;
            case R.id.img_name_delete:
                etName.setText("");
                break;
            case R.id.img_idcard_delete:
                etIdcard.setText("");
                break;
            case R.id.tv_read_protocol:
                Intent intent = new Intent(this, SampleHtmlActivity.class);
                // Opens the agreement page, passing 4 as its type.
                intent.putExtra(SampleHtmlActivity.EXTRA_TYPE, 4);
                startActivity(intent);
                break;
            case R.id.btn_next:
                String name = etName.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty name, empty number,
                // number shorter than 15 characters, then the full validator. For example, 12345
                // fails the length check without reaching the validator.
                if (TextUtils.isEmpty(name)) {
                    App.showToast("请填写自己真实姓名！");
                } else if (TextUtils.isEmpty(idCard)) {
                    App.showToast("请填写自己真实身份证号！");
                } else if (idCard.length() < 15) {
                    App.showToast("请输入正确的身份证号！");
                } else {
                    try {
                        // A false result returns with no toast here, while an exception from the
                        // validator is reported as an invalid number.
                        if (!IdCardNoValidate.idCardNoValidate(idCard, this)) return;
                    } catch (Exception e) {
                        App.showToast("请输入正确的身份证号！");
                        return;
                    }
                    // The agreement is checked only after the fields pass. The request then
                    // carries code 1027 with the name and number, plus the Base64 of the image at
                    // picPath.
                    if (!agreementChecked)
                        App.showToast("请先阅读协议并同意，谢谢！");
                    else
                        authPresenter.requestAuthName(new ImageRequestEntity(new AuthNameReqBean("1027", name, idCard),ImageBase64Util.GetImageStr(picPath)));
                }
                break;
        }
    }

    @Override
    public void showAuthName(AuthNameRespBean response) {
        // A null response and any result other than 01 give the same failure toast.
        if (response == null)
            App.showToast("呀，实名未成功，请重新验证");
        else if (response.getResult().equals("01")) {//01 表示实名验证成功
            App.showToast("实名验证成功！");
            // Posts the result, name and number taken from the server response, not from the input
            // fields.
            EventBus.getDefault().post(new TripleStringHolder(response.getResult(), response.getName(), response.getIdCard()));
            // 延时退出
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 3000 ms after success, on the looper of the thread that ran
                    // showAuthName, instead of closing at once.
                    AuthNameActivity.this.finish();
                }
            }, 3000);
        } else {
            App.showToast("呀，实名未成功，请重新验证");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode. Only a successful scan also checks the request code, so the
        // other toasts appear for any request that returns those codes.
        switch (resultCode) {
            // 扫描成功
            case IDCardRecognizer.RESULT_SCAN_SUCCESS:
                if (requestCode == REQUEST_CODE_OCR) {
                    handleScanResult(data);
                }
                break;
            // 扫描被取消
            case IDCardRecognizer.RESULT_SCAN_CANCELED:
                App.showToast("扫描被取消");
                break;
            // 摄像头不可用
            case IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE:
                App.showToast("摄像头不可用，或用户拒绝授权使用");
                break;
            // 算法初始化失败
            case IDCardRecognizer.RESULT_SDK_INIT_FAILED:
                App.showToast("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误");
                break;

            default:
                break;
        }
    }

    private void handleScanResult(Intent data) {
        // Reads the recognised card from the result intent; its card result is Base64-encoded and
        // sent with request code 1030.
        IDCard idcard = data.getParcelableExtra(IDCardRecognizer.EXTRA_SCAN_RESULT);
        try {
            ocrPresenter.loadOCR(new ImageRequestEntity(new OCRReqBean("1030"), Base64Utils.encode(idcard.getCardResult())));
        } catch (Exception e) {
            // The exception is only printed, so a failed encode or request start shows the user
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void showOCR(OCRRespBean bean) {
        // A null bean or any result other than 01 counts as failure; otherwise the server's number
        // and name fill the fields.
        if (bean == null || !bean.getResult().equals("01")) {
            App.showToast("OCR 识别失败！");
        } else {
            etIdcard.setText(bean.getIdCard());
            etName.setText(bean.getName());
            // Puts the cursor at the end of the filled name.
            etName.setSelection(bean.getName().length());
        }
    }
}
