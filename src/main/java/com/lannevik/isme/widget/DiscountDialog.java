/*
 * Coupon popup with three image buttons that all share one click handler. The close image
 * dismisses the dialog. The receive image dismisses it and shows a confirmation toast, with no
 * other action in the code shown. The rule image opens the coupon rule screen and leaves the
 * dialog open.
 */
package com.lannevik.isme.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lannevik.isme.R;
import com.lannevik.isme.ui.common.DiscountRuleActivity;

/**
 * @desc 优惠券弹出框
 */
public class DiscountDialog extends Dialog implements View.OnClickListener{

    /**
     * An Activity rather than a plain Context is kept because onClick calls startActivity and
     * shows a toast with it.
     */
    private Activity activity;
    private ImageView deleteImage;
    private ImageView receiveImage;
    private ImageView ruleImage;

    public DiscountDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount);
        deleteImage = findViewById(R.id.img_delete);
        receiveImage = findViewById(R.id.img_receive);
        ruleImage = findViewById(R.id.img_rule);

        ruleImage.setOnClickListener(this);
        receiveImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
         // Dispatches on the view id. The rule case does not dismiss, so the dialog is still
         // showing when the user comes back from the rule screen.
         switch (v.getId()){
             case R.id.img_delete:
                 dismiss();
                 break;
             case R.id.img_receive:
                 dismiss();
                 Toast.makeText(activity,"领取成功！",Toast.LENGTH_SHORT).show();
                 break;
             case R.id.img_rule:
                 Intent intent = new Intent(activity,DiscountRuleActivity.class);
                 activity.startActivity(intent);
                 break;
         }
    }
}
