/*
 * Shows the captured photo for a report order and walks the user through price lookup, image
 * upload, order creation and payment, then opens the report detail screen once payment succeeds.
 * On setup it reads the report type, image path and personal details from the launching intent and
 * asks PricePresenter for the price. Pressing the submit button uploads the image through
 * ImagePresenter. A successful upload opens PayDialog, and confirming the dialog asks PayPresenter
 * to create the order, whose reply starts payment. The payment outcome comes back as a
 * StringHolder event on EventBus, which the activity registers for in initViews and leaves in
 * onDestroy.
 */
package com.lannevik.isme.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.entity.WXPayEntity;
import com.lannevik.isme.bean.request.ImageReqBean;
import com.lannevik.isme.bean.request.PayReqBean;
import com.lannevik.isme.bean.request.PriceReqBean;
import com.lannevik.isme.bean.response.ImageRespBean;
import com.lannevik.isme.bean.response.PayRespBean;
import com.lannevik.isme.bean.response.PriceRespBean;
import com.lannevik.isme.holder.OrdersChangedEvent;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.ui.common.contract.ImageContract;
import com.lannevik.isme.ui.common.contract.PayContract;
import com.lannevik.isme.ui.common.contract.PriceContract;
import com.lannevik.isme.ui.common.presenter.ImagePresenter;
import com.lannevik.isme.ui.common.presenter.PayPresenter;
import com.lannevik.isme.ui.common.presenter.PricePresenter;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.utils.AppUtil;
import com.lannevik.isme.utils.ImageBase64Util;
import com.lannevik.isme.utils.Logger;
import com.lannevik.isme.utils.PayUtils;
import com.lannevik.isme.utils.UMCountUtil;
import com.lannevik.isme.widget.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetectResultActivity extends BaseActivity implements View.OnClickListener, ImageContract.ImageResultView, PayContract.PayView, PriceContract.PriceView {

    /**
     * Both image views get the same decoded Bitmap from authPicPath.
     */
    private ImageView imageShow;
    private ImageView smallImage;
    private TextView resultCountText;
    private RelativeLayout smallLayout;
    private Button hackButton;
    private ImagePresenter imageUploadPresenter;
    /**
     * Set only by a successful upload in showImage and sent with the pay request, so a pay request
     * needs an earlier upload.
     */
    private String imageId;
    private PricePresenter pricePresenter;
    private PayPresenter payPresenter;
    private String userName;
    private String phone;
    private String idCard;
    private String authPicPath;
    /**
     * Stays -1 when the intent has no report_type extra, and is then sent as the string "-1" in
     * the price and pay requests.
     */
    private int reportType = -1;
    /**
     * Copied from the price response and passed to PayDialog; it also decides which of the two
     * response prices ends up in price.
     */
    private boolean firstApply = false;
    private String price;
    private String originalPrice;
    /**
     * Stored from the pay response and later passed to the report detail screen, so it must be set
     * before a success event comes in.
     */
    private String orderId;
    /**
     * Created afresh on each successful upload; dialogClickListener dismisses whichever dialog is
     * current.
     */
    PayDialog payDialog;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    public static final String REPORT_TYPE_KEY = "report_type";
    public static final String NAME_KEY = "name";
    public static final String PHONE_KEY = "phone";
    public static final String ID_CARD_KEY = "idCard";

    @Override
    protected int getLayoutId() {
        return R.layout.lannevik_activity_detect_result;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.live_result);
        // Registration must happen before payment starts, or the StringHolder result posted after
        // payment would not reach setPaySuccess.
        EventBus.getDefault().register(this);
        readExtras();
        initViews();
    }

    // Reads the report data passed in the launching intent.
    private void readExtras() {
        // Without this guard each field keeps its default: null strings and reportType -1.
        if (getIntent() != null) {
            reportType = getIntent().getIntExtra(REPORT_TYPE_KEY, -1);
            authPicPath = getIntent().getStringExtra("auth_name_pic_path");
            userName = getIntent().getStringExtra(NAME_KEY);
            phone = getIntent().getStringExtra(PHONE_KEY);
            idCard = getIntent().getStringExtra(ID_CARD_KEY);
        }
    }

    private void initViews() {
        imageShow = findViewById(R.id.image_show);
        smallImage = findViewById(R.id.id_iv_result_small);
        resultCountText = findViewById(R.id.id_tv_main_result_count);
        smallLayout = findViewById(R.id.id_rlyt_small);
        // onClick only has a case for the submit button, so a click on this layout runs no action.
        smallLayout.setOnClickListener(this);
        hackButton = findViewById(R.id.btn_sunmit_hack);
        hackButton.setOnClickListener(this);
        imageUploadPresenter = new ImagePresenter(this);
        pricePresenter = new PricePresenter(this);
        payPresenter = new PayPresenter(this);
        // With no path the image views stay empty, but a submit still passes authPicPath to the
        // Base64 encoder.
        if (!TextUtils.isEmpty(authPicPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(authPicPath);
            imageShow.setImageBitmap(bitmap);
            smallImage.setImageBitmap(bitmap);
        }
        //load price
        pricePresenter.loadPrice(new SecretRequestBean(new PriceReqBean("1023", "" + reportType)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sunmit_hack:
                // The file is read and Base64-encoded at the moment of the click, so it reflects
                // the image on disk at that time.
                imageUploadPresenter.loadImage(new ImageRequestEntity(new ImageReqBean("1018"), ImageBase64Util.GetImageStr(authPicPath)));
                break;
        }
    }

    @Override
    public void showImage(ImageRespBean imageRespBean) {
        // A null response means the upload failed; imageId is left unchanged and no pay dialog
        // opens.
        if (imageRespBean == null) {
            App.showToast("图片上传失败！");
        } else {
            imageId = imageRespBean.getImageId();

            showPayDialog();
        }
    }

    @Override
    public void showPrice(PriceRespBean priceRespBeab) {
        // On failure price, originalPrice and firstApply keep their earlier values, which are null
        // and false if no price ever arrived.
        if (priceRespBeab == null) {
            App.showToast("获取价格失败！");
        } else {
            firstApply = priceRespBeab.isFirstApply();
            // For a first purchase the first-order price is shown instead of the regular price,
            // and originalPrice is kept so the dialog can show both.
            if (priceRespBeab.isFirstApply()) {
                this.price = priceRespBeab.getFristPrice();
            } else {
                this.price = priceRespBeab.getPrice();
            }
            originalPrice = priceRespBeab.getOriginalPrice();
        }
    }

    private void showPayDialog() {
        // The dialog shows whatever showPrice has stored so far, and before a price response those
        // strings are null.
        payDialog = new PayDialog(this, originalPrice, price, dialogClickListener, firstApply, reportType);
        payDialog.show();
    }

    /**
     * Confirming the dialog sends the user details from the intent, the device IP from AppUtil and
     * the uploaded imageId as one pay request.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payDialog.dismiss();
            payPresenter.loadPay(new SecretRequestBean(new PayReqBean("1011", reportType + "", userName, idCard, phone, AppUtil.getIPAddress(LiveDetectResultActivity.this), imageId)));
        }
    };

    @Override
    public void showPay(PayRespBean payRespBean) {
        // The order list is told to refresh before the prepay check, so this event goes out even
        // when no payment is started.
        EventBus.getDefault().post(new OrdersChangedEvent(true));
        UMCountUtil.getInstance().countEvent(this, "pay");
        // Payment only starts when the server returned a prepay id; otherwise orderId keeps its
        // previous value.
        if (!TextUtils.isEmpty(payRespBean.getPrepayId())) {
            orderId = payRespBean.getOrderId();
            WXPayEntity wxPayEntity = new WXPayEntity();
            wxPayEntity.setAppId(payRespBean.getAppid());
            wxPayEntity.setNonceStr(payRespBean.getNonceStr());
            wxPayEntity.setPartnerId(payRespBean.getMchId());
            wxPayEntity.setPrepayId(payRespBean.getPrepayId());
            wxPayEntity.setTimeStamp(payRespBean.getTimestamp());
            // The package value is a fixed string, not a field taken from the response.
            wxPayEntity.setPackageValue("Sign=WXPay");
            wxPayEntity.setSign(payRespBean.getSign());
            new PayUtils().doWXPay(LiveDetectResultActivity.this, wxPayEntity);
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can start an activity
     * directly; it gets every StringHolder posted while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaySuccess(StringHolder message) {
        Logger.i("isMe", "pay result::" + message.getValue());
        // Only the value "0" leads on; any other value is just logged and the user stays on this
        // screen.
        if ("0".equals(message.getValue())) {
            Intent intent = new Intent(this, ReportDetailActivty.class);
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, reportType + "");
            // The detail screen gets its order number from orderId, set earlier in showPay.
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "2");
            intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, orderId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
