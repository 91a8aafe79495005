/*
 * Stand-in for the ID-card scanner UI of the vendor OCR SDK (com.welvarex.idcard), which no
 * registry serves: the scan mode, the result contract the app reads in onActivityResult, and the
 * call that opens the scanner screen (IDCardScanActivity, which must be declared in the app's
 * manifest).
 */
package com.welvarex.idcard;

import android.app.Activity;
import android.content.Intent;

public class IDCardRecognizer {

  /** Extra of the result intent holding the scanned com.welvarex.ocr.idcard.IDCard. */
  public static final String EXTRA_SCAN_RESULT = "com.welvarex.card.scanResult";

  /** Result codes of the scanner screen. */
  public static final int RESULT_SCAN_SUCCESS = 1;
  public static final int RESULT_SCAN_CANCELED = Activity.RESULT_CANCELED;
  public static final int RESULT_CAMERA_NOT_AVAILABLE = 2;
  public static final int RESULT_SDK_INIT_FAILED = 3;

  static final String EXTRA_HINT = "com.welvarex.idcard.hint";

  /** Which side of the card to scan. */
  public enum Mode {
    /** 人像面: name, sex, nation, birth date, address and number. */
    FRONT
  }

  private IDCardRecognizer() {
  }

  /**
   * Opens the scanner over the given activity. The result arrives in the activity's
   * onActivityResult with requestCode and one of the RESULT_* codes; on success the data intent
   * carries EXTRA_SCAN_RESULT. An empty hint shows the mode's default text.
   */
  public static void startScan(Activity activity, Mode mode, String hint, int requestCode) {
    Intent intent = new Intent(activity, IDCardScanActivity.class);
    intent.putExtra(EXTRA_HINT, hint);
    activity.startActivityForResult(intent, requestCode);
  }
}
