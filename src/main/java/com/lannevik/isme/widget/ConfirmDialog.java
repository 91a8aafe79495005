package com.lannevik.isme.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.utils.DisplayUtil;

/**
 * @desc 确认弹出框。Title, message and a confirm button, with a cancel button beside it for
 * TYPE_CONFIRM_CANCEL. Its content is built here rather than from a layout.
 */
public class ConfirmDialog extends Dialog {

    /** Confirm and cancel buttons; any other type shows the confirm button alone. */
    public static final int TYPE_CONFIRM_CANCEL = 1;

    private int type;
    private String title;
    private String message;
    private String confirmText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private Context context;

    /**
     * An empty title hides the title line, an empty confirmText shows "确定". Neither button
     * dismisses the dialog on its own: the listeners do.
     */
    public ConfirmDialog(Context context, int type, String title, String message, String confirmText,
                         View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setCanceledOnTouchOutside(false);

        // 80% of the screen width, centred.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = DisplayUtil.getScreenWidth(context) * 4 / 5;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wl);
        }
    }

    private View createContentView() {
        int padding = DisplayUtil.dipToPix(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(DisplayUtil.dipToPix(context, 8));
        root.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(0xFF333333);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, 0);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFECECEC);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = DisplayUtil.dipToPix(context, 48);
        if (type == TYPE_CONFIRM_CANCEL) {
            TextView cancelView = createButton("取消", 0xFFAFAFAF, cancelListener);
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
            View buttonDivider = new View(context);
            buttonDivider.setBackgroundColor(0xFFECECEC);
            buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        String confirm = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        buttons.addView(createButton(confirm, 0xFF2196F3, confirmListener), new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createButton(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }
}
