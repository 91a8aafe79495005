/*
 * Checks the server for a newer app version and shows the matching dialogs. Each static entry
 * point makes a new helper, so dialogs and flags last for one check only. startCheck calls the
 * checkUpdate API. onSuccess compares the returned versionNo with the installed versionCode and
 * shows either the update dialog or the no-update dialog. Accepting the update shows a progress
 * dialog and starts DownloadService with the URL and a ResultReceiver that closes that dialog.
 * Refusing a forced update kills the process after 600 ms.
 */
package com.lannevik.isme.helper.update;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;

import com.lannevik.isme.R;
import com.lannevik.isme.base.LoadingDialog;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.UpdateReqBean;
import com.lannevik.isme.helper.update.bean.UpdateRespBean;
import com.lannevik.isme.helper.update.service.DownloadService;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.utils.Logger;
import com.lannevik.isme.widget.UpdateDialog;
import com.lannevik.isme.widget.dialog.DialogBuilder;

/**
 * 更新助手类
 */

public class UpdateHelper {
    /**
     * Built on the first showUpdatePop and reused after that, within this helper only.
     */
    UpdateDialog dialog;
    UpdateRespBean mUpdateRespBean;
    public static final  String APK_URL="apk_url";
    private LoadingDialog mWaitDialog;
    private Dialog mNoUpdateDialog;
    /** Shown while DownloadService fetches the APK; closed when the download ends. */
    private ProgressDialog pd;
    private Context mContext;

    /**
     * With showNoUpdatePop true, the wait dialog, error messages and no-update dialog are shown;
     * with false, the user only sees the update dialog, and only when a newer version exists.
     */
    public static void checkForUpdate(Context context, boolean showNoUpdatePop) {
        new UpdateHelper().startCheck(context, showNoUpdatePop);
    }

    /**
     * Skips the check and dialogs; pd is never set here, so the receiver's dismiss does nothing.
     */
    public static void downloadNew(Context context,String downloadAddress){
        new UpdateHelper().startDownload(context,downloadAddress);
    }
    /**
     * True when the response state is 1, which makes refusing the update end the app.
     */
    boolean force;

    private void startCheck(Context context, boolean showNoUpdatePop) {
        showWaitDialog(context,showNoUpdatePop);

        BasePresenter.wrap(ApiClient.getService().checkUpdate(new SecretRequestBean(new UpdateReqBean("1021"))))
                .subscribe(bean->{
                        onSuccess(context,bean,showNoUpdatePop);
                },throwable -> {
                    onError(throwable,showNoUpdatePop);
                },
                        this::onComplete);

    }

    /**
     * Always logs, and shows the error only when asked. It dismisses the wait dialog itself,
     * because under the Rx contract onComplete does not follow an error.
     */
    private void onError(Throwable throwable,boolean showToast) {
        Logger.e("update",throwable.toString());
        if(showToast) {
            BasePresenter.showError(throwable);
        }

        if(mWaitDialog!=null&&mWaitDialog.isShowing()){
            mWaitDialog.dismiss();
        }
    }

    final void onComplete() {
        if(mWaitDialog!=null&&mWaitDialog.isShowing()){
            mWaitDialog.dismiss();
        }
    }

    /**
     * A null response is treated like having no newer version.
     */
    private void onSuccess(Context context, UpdateRespBean bean,boolean showToast) {
        if(bean==null){
            if(showToast){
                showNoUpdatePop(context);
            }
        } else {
            compareVersion(context,bean,showToast);
        }
    }

    /**
     * The dialog is created in all cases but shown only when showToast is true; dismissing before
     * show keeps a single instance on screen.
     */
    private void showWaitDialog(Context context,boolean showToast) {
        if(mWaitDialog==null){
            mWaitDialog = new LoadingDialog(context);

        }
        if(showToast){
            if(mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
            mWaitDialog.show();
        }
    }

    private void compareVersion(Context context, UpdateRespBean bean,boolean showToast) {
        int version = getVerCode(context);
        Logger.i("isMe","version::"+bean.getVersionNo());
        // Example: a server value "25" with installed 24 shows the update dialog; "24" shows the
        // no-update dialog, and only if showToast is true.
        if (Integer.valueOf(bean.getVersionNo()) > version) {
            //有新版本
            showUpdatePop(context, bean);
        } else {
            if(showToast){
                showNoUpdatePop(context);
            }
        }
    }

    /**
     * Depends on showUpdatePop having set mContext and mUpdateRespBean before the dialog could be
     * clicked.
     */
    private View.OnClickListener positiveCallback=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            pd = new ProgressDialog(mContext);
            pd.setMessage("正在为您下载新版本,请稍后...");
            pd.setCancelable(false);
            pd.show();
            startDownload(mContext,mUpdateRespBean.getDownloadAddress());
        }
    };

    private View.OnClickListener negativeCallback=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The exit is posted to a Handler on the current thread and calls both killProcess and
            // System.exit.
            if (force) {
                // 强制更新被拒绝时延迟退出应用
                new Handler().postDelayed(() -> {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                },600);
            }
        }
    };
    private void showUpdatePop(Context context, UpdateRespBean bean) {
        mContext = context;
        force=Integer.valueOf(bean.getState())==1;
        mUpdateRespBean = bean;
        // Because the dialog is built once, its message and force flag come from the first
        // response seen by this helper.
        if(dialog==null) {
            dialog = new UpdateDialog(context, bean.getPromptingMsg(),
                    positiveCallback,negativeCallback,force);
        }
        dialog.show();

    }

    /**
     * 显示最新版本Dialog
     */
    private void showNoUpdatePop(Context context) {
        if(mNoUpdateDialog==null) {
            mNoUpdateDialog = new DialogBuilder(context)
                    .setMessage(R.string.noUpdate)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss())
                    .create();
        }
        mNoUpdateDialog.show();
    }

    //开始下载
    private void startDownload(Context context,String downloadAddress){
        // A null or empty address starts no service.
        if(!TextUtils.isEmpty(downloadAddress)){
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(APK_URL, downloadAddress);
            // Any result code dismisses the progress dialog, and the result data is ignored.
            intent.putExtra(DownloadService.DONE, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                }
            });
            context.startService(intent);
        }
    }

    private int getVerCode(Context context) {
        // Stays 0 if the package lookup fails, so then any server version above 0 counts as newer.
        int verCode = 0;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            verCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }
}
