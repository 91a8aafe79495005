/*
 * Update prompt with a message and two buttons whose clicks go to caller-supplied listeners.
 * Touching outside never closes it. forceExit also blocks the back key and changes the negative
 * button's label, so a forced update can only be left through the listeners.
 */
package com.lannevik.isme.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannevik.isme.R;

/**
 * @desc 更新提示框
 */
public class UpdateDialog extends Dialog{

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private Context context;
    private String message;
    /**
     * Controls both back-key cancellation and the negative button's label.
     */
    private boolean forceExit;

    public UpdateDialog(Context context,String message,
                        View.OnClickListener positiveListener,View.OnClickListener negativeListener,boolean forceExit) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.forceExit = forceExit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update1);

        TextView messageView = findViewById(R.id.tv_message);
        TextView negativeView = findViewById(R.id.tv_negative);
        TextView positiveView = findViewById(R.id.tv_positive);
        setCanceledOnTouchOutside(false);
        // With forceExit true, back cannot close the dialog. Otherwise back cancels it, while
        // outside touches still never do.
        setCancelable(!forceExit);

        if(forceExit){
            negativeView.setText("退出");
        }else{
            negativeView.setText("取消");
        }

        // A null or empty message keeps the layout's default text.
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }

        // A null listener leaves that button with no click handler, so tapping it does nothing and
        // does not dismiss the dialog.
        if(negativeListener != null){
            negativeView.setOnClickListener(negativeListener);
        }

        if(positiveListener != null){
            positiveView.setOnClickListener(positiveListener);
        }
    }
}
