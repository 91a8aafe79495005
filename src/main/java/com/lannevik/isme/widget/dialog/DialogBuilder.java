/*
 * Wraps an AppCompat AlertDialog.Builder in a smaller chained interface that offers only a message
 * and a positive button, each given as a string resource id. create builds the dialog but does not
 * show it.
 */
package com.lannevik.isme.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

/**
 * @desc 简单提示框: a message and one button.
 */
public class DialogBuilder {

    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setMessage(@StringRes int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    /**
     * The listener runs on a tap; the dialog is dismissed after it returns.
     */
    public DialogBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public Dialog create() {
        return builder.create();
    }
}
