/*
 * Collects a name, an ID number and the agreement, then takes a face photo and passes everything
 * on to LiveDetectResultActivity. A click reaches onClick, which runs checkInput and then the
 * onInputChecked hook. The photo result returns through onActivityResult, which rereads the fields
 * and starts the next screen. Scanning an ID card is a second path: the recognizer's result is
 * sent through OcrPresenter, and its reply lands in showOCR, which fills the two fields.
 * checkInput, onInputChecked, phone and reportType are what a subclass changes.
 */
package com.lannevik.isme.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.request.OCRReqBean;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.ui.common.contract.OCRContract;
import com.lannevik.isme.ui.common.presenter.OcrPresenter;
import com.lannevik.isme.ui.sample.SampleHtmlActivity;
import com.lannevik.isme.utils.Base64Utils;
import com.lannevik.isme.utils.CardOCRUtil;
import com.lannevik.isme.utils.FacePhotoUtil;
import com.lannevik.isme.utils.IdCardNoValidate;
import com.lannevik.isme.utils.PreferencesUtils;
import com.welvarex.idcard.IDCardRecognizer;
import com.welvarex.ocr.idcard.IDCard;

/**
 * 填写身份信息 of the "真我" report (type 1): name and ID number (typed or scanned), the agreement,
 * then the face photo, which leads to LiveDetectResultActivity. The phone of a type 1 report is
 * the login phone.
 */
public class SubmitInfoAcivity extends BaseActivity implements OCRContract.OCRView {
    /**
     * Lets onActivityResult tell the scanner's result apart from the photo's.
     */
    private static final int REQUEST_CODE_OCR = 100;
    /**
     * Used both for the photo's activity result and for its permission request, so
     * onRequestPermissionsResult forwards only this code to FacePhotoUtil.
     */
    private static final int REQUEST_CODE_PHOTO = 101;

    Toolbar mToolbar;
    EditText et_name;
    EditText et_idcard;
    ImageView img_name_delete;
    ImageView img_idcard_delete;
    Button btn_next;
    CheckBox checkbox_potorl;

    /**
     * Starts at 1, is replaced in initViews by the "report_type" intent extra when one is present,
     * and is sent on as REPORT_TYPE_KEY.
     */
    protected int reportType = 1;
    private OcrPresenter ocrPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.submit_info);
        // The current value is the fallback, so a subclass that sets reportType before calling
        // this method changes the default, while an explicit extra still wins.
        reportType = getIntent().getIntExtra("report_type", reportType);
        ocrPresenter = new OcrPresenter(this);
        showDeleteWhileFilled(et_name, img_name_delete);
        showDeleteWhileFilled(et_idcard, img_idcard_delete);
    }

    /** The clear icon of a field is visible only while the field holds text. */
    protected static void showDeleteWhileFilled(EditText field, final View delete) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: typing one character shows the icon, and deleting the
                // last one hides it with GONE, so it takes no space.
                delete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Ids not listed fall through the switch and do nothing; a subclass handles its own ids first
     * and passes the rest here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_name_delete:
                et_name.setText("");
                break;
            case R.id.img_idcard_delete:
                et_idcard.setText("");
                break;
            case R.id.linear_poporl:
                startActivity(new Intent(this, SampleHtmlActivity.class).putExtra(SampleHtmlActivity.EXTRA_TYPE, 4));
                break;
            case R.id.img_idcard_ocr:
                CardOCRUtil.scanIdCard(IDCardRecognizer.Mode.FRONT, getString(R.string.scan_hint), this, REQUEST_CODE_OCR);
                break;
            case R.id.btn_next:
                if (checkInput()) {
                    onInputChecked();
                }
                break;
        }
    }

    /** The checks of AuthNameActivity: name, ID number (length, then IdCardNoValidate), agreement. */
    protected boolean checkInput() {
        // Trimmed, so surrounding spaces neither count toward the length check nor reach the
        // validator.
        String idCard = idCard();
        if (TextUtils.isEmpty(name())) {
            App.showToast(R.string.toast_name_empty);
        } else if (TextUtils.isEmpty(idCard)) {
            App.showToast(R.string.toast_id_card_empty);
        } else if (idCard.length() < 15) {
            App.showToast(R.string.toast_id_card_wrong);
        } else if (IdCardNoValidate.idCardNoValidate(idCard, this)) {
            // The agreement is checked only after name and ID pass, so its toast never hides an
            // earlier input error.
            if (checkbox_potorl.isChecked()) {
                return true;
            }
            App.showToast(R.string.toast_agreement);
        }
        return false;
    }

    /**
     * Default step after a passed check; SubmitInfoAcivity1 replaces it with SMS verification and
     * reaches takeFacePhoto later.
     */
    protected void onInputChecked() {
        takeFacePhoto();
    }

    protected void takeFacePhoto() {
        FacePhotoUtil.takePhoto(this, REQUEST_CODE_PHOTO);
    }

    protected String name() {
        return et_name.getText().toString().trim();
    }

    protected String idCard() {
        return et_idcard.getText().toString().trim();
    }

    protected String phone() {
        return PreferencesUtils.getString(this, "phone");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, LiveDetectResultActivity.class);
                intent.putExtra(LiveDetectResultActivity.REPORT_TYPE_KEY, reportType);
                // Name, ID and phone are read again at this moment, so the values sent are
                // whatever the fields hold when the photo returns.
                intent.putExtra(LiveDetectResultActivity.NAME_KEY, name());
                intent.putExtra(LiveDetectResultActivity.ID_CARD_KEY, idCard());
                intent.putExtra(LiveDetectResultActivity.PHONE_KEY, phone());
                intent.putExtra("auth_name_pic_path", FacePhotoUtil.getPhotoPath(this));
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_CODE_OCR) {
            switch (resultCode) {
                case IDCardRecognizer.RESULT_SCAN_SUCCESS:
                    IDCard idcard = data.getParcelableExtra(IDCardRecognizer.EXTRA_SCAN_RESULT);
                    // The recognizer's card result is Base64-encoded into the request together
                    // with the "1030" code; the reply arrives in showOCR.
                    ocrPresenter.loadOCR(new ImageRequestEntity(new OCRReqBean("1030"), Base64Utils.encode(idcard.getCardResult())));
                    break;
                case IDCardRecognizer.RESULT_SCAN_CANCELED:
                    App.showToast(R.string.toast_scan_cancelled);
                    break;
                case IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE:
                    App.showToast(R.string.camera_unavailable);
                    break;
                case IDCardRecognizer.RESULT_SDK_INIT_FAILED:
                    App.showToast(R.string.toast_sdk_init_failed);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Passes the grant results for the photo request to FacePhotoUtil; other request codes
            // go no further than the superclass.
            FacePhotoUtil.onPermissionResult(this, requestCode, grantResults);
        }
    }

    @Override
    public void showOCR(OCRRespBean bean) {
        // A null reply and any result other than "01" are treated alike as a failed recognition.
        if (bean == null || !"01".equals(bean.getResult())) {
            App.showToast(R.string.toast_ocr_failed);
        } else {
            et_idcard.setText(bean.getIdCard());
            et_name.setText(bean.getName());
            // Puts the cursor after the filled name so further typing appends.
            et_name.setSelection(bean.getName().length());
        }
    }
}
