/*
 * Shows a fixed reminder layout that cannot be closed with the back key or by touching outside it,
 * and hands the confirm text's clicks to a listener supplied by the caller, so that listener has
 * to call dismiss for the dialog to close.
 */
package com.lannevik.isme.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannevik.isme.R;

/**
 * @desc 确认弹出框
 */
public class ConfirmDialog2 extends Dialog{

    /**
     * Set once in the constructor; it is attached in onCreate, so the listener must be passed in
     * before the dialog is first shown.
     */
    private View.OnClickListener confirmListener;

    public ConfirmDialog2(Context context,View.OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.confirmListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(confirmListener);
    }
}
