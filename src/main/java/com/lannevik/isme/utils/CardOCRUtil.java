package com.lannevik.isme.utils;

import android.app.Activity;

import com.welvarex.idcard.IDCardRecognizer;

/**
 * 身份证扫描
 */
public class CardOCRUtil {

    private CardOCRUtil() {
    }

    /**
     * Opens the ID-card scanner over the activity. The activity gets the outcome in
     * onActivityResult(requestCode, resultCode, data): 1 scanned (data carries the IDCard under
     * "com.welvarex.card.scanResult"), 0 cancelled, 2 camera unavailable or refused, 3 scanner
     * set-up failed.
     */
    public static void scanIdCard(IDCardRecognizer.Mode mode, String hint, Activity activity, int requestCode) {
        IDCardRecognizer.startScan(activity, mode, hint, requestCode);
    }
}
