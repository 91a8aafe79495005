/*
 * Payment sheet that slides in from the bottom at full screen width. It shows the member price
 * with a currency sign, the regular price, a package name picked from reportType, and an optional
 * discount label. A view's width is set by the length of the price string. Tapping one of the two
 * payment rows marks its icon selected and the other normal. Only the icons change and no choice
 * is stored. The submit button runs the caller's listener, which decides what to do.
 */
package com.lannevik.isme.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.utils.DisplayUtil;

/**
 * @desc 支付界面
 */
public class PayDialog extends Dialog {

    private View.OnClickListener submitListener;
    private Button submitButton;
    private TextView vipPriceView;
    private TextView priceView;
    private TextView reportTypeView;
    private ImageView wechatIcon;
    private ImageView aliIcon;
    private TextView dueView;
    private RelativeLayout alipayLayout;
    private RelativeLayout wechatLayout;
    private ImageView cancelImage;
    private String price;
    private String vipPrice;
    private Context context;
    private TextView discountView;
    /**
     * Decides in onCreate whether discountView is shown or removed from layout (GONE).
     */
    private boolean showDiscount = false;
    /**
     * Expected to be 1, 2 or 3, and each maps to one package label in onCreate.
     */
    private int reportType = 1;

    public PayDialog(@NonNull Context context, String price,String vipPrice,
                     View.OnClickListener onClickListener,boolean showDiscount,int reportType) {
        super(context, R.style.dialog);
        this.context = context;
        this.price = price;
        this.vipPrice = vipPrice;
        this.submitListener = onClickListener;
        this.showDiscount = showDiscount;
        this.reportType = reportType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is set to the full screen and gravity to the bottom, so the sheet spans the screen
        // edge to edge at its foot. setWindowAnimations then applies the payStyle animation.
        wl.width = DisplayUtil.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.payStyle);

        vipPriceView = findViewById(R.id.tv_vip_price);
        priceView = findViewById(R.id.tv_price);
        // Only the member price gets the currency prefix, and the regular price is shown as given.
        vipPriceView.setText("￥"+vipPrice);

        //价格
        priceView.setText(price);

        wechatIcon = findViewById(R.id.img_pay_wechat);
        aliIcon = findViewById(R.id.img_pay_ali);

        dueView = findViewById(R.id.view_due);

        discountView = findViewById(R.id.tv_discount);
        reportTypeView = findViewById(R.id.tv_report_type);
        //1:真我套餐 2:真是我套餐 3:真的是我套餐
        switch (reportType){
            case 1:
                reportTypeView.setText("真我套餐");
                break;
            case 2:
                reportTypeView.setText("真是我套餐");
                break;
            case 3:
                reportTypeView.setText("真的是我套餐");
                break;
        }
        if(showDiscount){
            discountView.setVisibility(View.VISIBLE);
        }else{
            discountView.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams dueLayoutParams = (FrameLayout.LayoutParams) dueView.getLayoutParams();
        //长度适配
        if(!TextUtils.isEmpty(price)){
            if(price.length() == 1){
                dueLayoutParams.width = DisplayUtil.dipToPix(context,10);
                dueLayoutParams.height = DisplayUtil.dipToPix(context,1);
            }else if(price.length() == 2){
                dueLayoutParams.width = DisplayUtil.dipToPix(context,22);
                dueLayoutParams.height = DisplayUtil.dipToPix(context,1);
            }else if(price.length() == 4){
                dueLayoutParams.width = DisplayUtil.dipToPix(context,33);
                dueLayoutParams.height = DisplayUtil.dipToPix(context,1);
            }
        }
        dueView.setLayoutParams(dueLayoutParams);

        alipayLayout = findViewById(R.id.relative_alipay);
        wechatLayout = findViewById(R.id.relative_wechat);
        submitButton = findViewById(R.id.btn_pay_submit);
        // Payment is left entirely to the caller's listener. This dialog does not dismiss itself
        // on submit.
        submitButton.setOnClickListener(submitListener);
        cancelImage = findViewById(R.id.img_cancel);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection state lives only in the icon images, so the submit listener cannot
                // read the chosen method from this dialog.
                wechatIcon.setImageResource(R.mipmap.icon_pay_selected);
                aliIcon.setImageResource(R.mipmap.icon_pay_normal);
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatIcon.setImageResource(R.mipmap.icon_pay_normal);
                aliIcon.setImageResource(R.mipmap.icon_pay_selected);
            }
        });
    }
}
