/*
 * Exposes identity card recognition from a native library as static calls. It follows the same
 * init, recognize and release order as the bank card scanner, but with one model. initIDCardScan
 * reads the license asset, copies the model into app storage, passes its path to the native
 * instance and then sets the configuration. Callers choose which fields to read through the flags
 * bit mask.
 */
package com.welvarex.ocr.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvarex.ocr.LFCardScanUtils;

public class LFIDCardScan {

  private static final int LF_IDCARD_UNKNOWN = 0;
  private static final int LF_IDCARD_FRONT = 1;
  private static final int LF_IDCARD_BACK = 2;

  /**
   * Zero selects all fields; the other flags are single bits combined with OR, so name and ID give
   * 1 | 32 = 33.
   */
  public static final int RECOGNIZE_FLAG_ALL = 0;
  public static final int LF_SCAN_FLAG_NAME = 1 << 0;
  public static final int LF_SCAN_FLAG_SEX = 1 << 1;
  public static final int LF_SCAN_FLAG_NATION = 1 << 2;
  public static final int LF_SCAN_FLAG_BIRTHDAY = 1 << 3;
  public static final int LF_SCAN_FLAG_ADDRESS = 1 << 4;
  public static final int LF_SCAN_FLAG_ID = 1 << 5;
  public static final int LF_SCAN_FLAG_AUTHORITY = 1 << 6;
  public static final int LF_SCAN_FLAG_VALIDITY = 1 << 7;

  private static final String MODEL_IDCARD_NAME = "idcard";
  private static final String MODEL_IDCARD_VERSION = "3.0.0";

  static {
    System.loadLibrary("lf_idcard");
    System.loadLibrary("sdk_card");
  }

  // 初始化身份证识别模块
  public static boolean initIDCardScan(Context context, String license) {
    String licenseData = LFCardScanUtils.getAssetResource(context, license);

    String modelPath = LFCardScanUtils.getModelPath(context, LFCardScanUtils.getModelName(MODEL_IDCARD_NAME, MODEL_IDCARD_VERSION));
    LFCardScanUtils.copyModeIfNeed(context,LFCardScanUtils.getModelName(MODEL_IDCARD_NAME, MODEL_IDCARD_VERSION));
    // This passes false for isAssetFile, while modelPath points at the copied file in app storage.
    if (createInstance(licenseData, modelPath, false)) {
      return setConfig(2, LFCardScanUtils.getSdkVersion());
    } else {
      return false;
    }
  }

  // 释放身份证识别
  public static void releaseIDCardScan() {
    destroyInstance();
  }

  // 进行身份证的识别
  public static IDCard scanIDCard(
      int idCardType, Bitmap bitmap, int flags, boolean isAssetFile) {
    // isAssetFile is forwarded unchanged as the fourth argument of recognize.
    return recognize(idCardType, bitmap, flags, isAssetFile);
  }

  /**
   * 获取 sdk 版本
   *
   * @return version
   */
  public static String getSdkVersion() {
    return LFCardScanUtils.getSdkVersion();
  }

  /** 加载身份证相关model native层方法 */
  private static native boolean createInstance(
      String license, String modelPath, boolean isAssetFile);

  private static native void destroyInstance();

  private static native boolean setConfig(int platform, String sdkVersion);

  private static native IDCard recognize(
      int idCardType, Bitmap bitmap, int infoFlags, boolean validityDate);
}
