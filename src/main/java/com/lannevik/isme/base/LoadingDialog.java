/*
 * A Dialog in the app's dialog style whose only content is an indeterminate ProgressBar;
 * setCancelable(false) leaves dismissal to the code that showed it.
 */
package com.lannevik.isme.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.lannevik.isme.R;

/**
 * The wait dialog shown while a request runs: a spinner that the back key does not close.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
