/*
 * Exposes bank card recognition from a native library as static calls. initBankCardScan loads the
 * license text from assets, copies two model files into app storage and creates the native
 * instance with their paths. scanBankCard and releaseIDCardScan then go straight to the native
 * recognize and destroyInstance.
 */
package com.welvarex.ocr.bankcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.welvarex.ocr.LFCardScanUtils;

public class LFBankCardScan {

  private static final String MODEL_BANKCARD_NAME = "bankcard";
  private static final String MODEL_BANKCARD_VERSION = "2.6";

  private static final String MODEL_BANKCARD_EXTRA_NAME= "bankextra";
  private static final String MODEL_BANKCARD_EXTRA_VERSION = "1.0";

  static {
    // This runs when the class is first used, so the native methods are bound before any call.
    System.loadLibrary("lf_bankcard");
    System.loadLibrary("sdk_card");
  }

  // 初始化银行卡识别模块
  public static boolean initBankCardScan(Context context, String license) {
    String licenseData = LFCardScanUtils.getAssetResource(context,license);

    String modelPath = LFCardScanUtils.getModelPath(context,LFCardScanUtils.getModelName(MODEL_BANKCARD_NAME,MODEL_BANKCARD_VERSION));
    // The copy happens after the path is computed but before createInstance, so the file exists
    // when the native side opens it.
    LFCardScanUtils.copyModeIfNeed(context,LFCardScanUtils.getModelName(MODEL_BANKCARD_NAME,MODEL_BANKCARD_VERSION));

    String modelExtraPath = LFCardScanUtils.getModelPath(context,LFCardScanUtils.getModelName(MODEL_BANKCARD_EXTRA_NAME,MODEL_BANKCARD_EXTRA_VERSION));
    LFCardScanUtils.copyModeIfNeed(context,LFCardScanUtils.getModelName(MODEL_BANKCARD_EXTRA_NAME,MODEL_BANKCARD_EXTRA_VERSION));

    if (createInstance(licenseData, modelPath, modelExtraPath)) {
      // Configuration runs only after the instance is created, and init returns setConfig's
      // result.
      return setConfig(2, LFCardScanUtils.getSdkVersion());
    } else {
      return false;
    }
  }

  // 释放银行卡识别模块
  public static void releaseIDCardScan() {
    destroyInstance();
  }

  // 进行银行卡的识别
  public static BankCard scanBankCard(Bitmap bitmap, Rect rect, boolean needISBN, boolean needVertical) {
    // There is no Java-side check that initialization succeeded.
    return recognize(bitmap, rect, needISBN, needVertical);
  }

  public static String getSdkVersion(){
    return LFCardScanUtils.getSdkVersion();
  }

  /** 加载银行卡相关model native层方法 */
  private static native boolean setConfig(int platform, String sdkVersion);

  private static native boolean createInstance(String license, String modelPath, String modelExtraPath);

  private static native void destroyInstance();

  private static native BankCard recognize(
      Bitmap bitmap, Rect rect, boolean needISBN, boolean needVertical);
}
