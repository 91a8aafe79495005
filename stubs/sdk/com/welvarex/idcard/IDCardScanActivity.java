/*
 * Stand-in for the ID-card scanner screen of the vendor OCR SDK (com.welvarex.idcard), which no
 * registry serves. Where the vendor screen runs its own camera preview and native recognizer,
 * this one takes the picture with the device's camera app (MediaStore.ACTION_IMAGE_CAPTURE into
 * a file lent through IDCardFileProvider) and returns the picture as the card result; the
 * recognition itself is the server's (trade code 1030). Result codes as in IDCardRecognizer.
 * The app's manifest declares this activity and IDCardFileProvider.
 */
package com.welvarex.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.welvarex.ocr.idcard.IDCard;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class IDCardScanActivity extends Activity {

  private static final int REQUEST_CAPTURE = 1;
  private static final int REQUEST_PERMISSION_CAMERA = 2;

  private File captureFile;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showHint();
    captureFile = new File(getFilesDir(), "idcard/idcard.jpg");
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      startCapture();
    } else {
      ActivityCompat.requestPermissions(
          this, new String[] {Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
    }
  }

  private void showHint() {
    String hint = getIntent().getStringExtra(IDCardRecognizer.EXTRA_HINT);
    if (TextUtils.isEmpty(hint)) {
      hint = "请将身份证人像面放入扫描框内";
    }
    TextView hintView = new TextView(this);
    hintView.setGravity(Gravity.CENTER);
    hintView.setText(hint);
    setContentView(hintView);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startCapture();
    } else {
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
    }
  }

  private void startCapture() {
    captureFile.getParentFile().mkdirs();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
        this, getPackageName() + ".idcard.fileprovider", captureFile));
    intent.addFlags(
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      startActivityForResult(intent, REQUEST_CAPTURE);
    } catch (ActivityNotFoundException e) {
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) {
      finishWithResult(IDCardRecognizer.RESULT_SCAN_CANCELED, null);
      return;
    }
    try {
      byte[] image = new byte[(int) captureFile.length()];
      DataInputStream in = new DataInputStream(new FileInputStream(captureFile));
      in.readFully(image);
      in.close();
      Intent result = new Intent();
      result.putExtra(IDCardRecognizer.EXTRA_SCAN_RESULT, new IDCard(image));
      finishWithResult(IDCardRecognizer.RESULT_SCAN_SUCCESS, result);
    } catch (IOException e) {
      // the camera app wrote no picture
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
    }
  }

  private void finishWithResult(int resultCode, Intent data) {
    captureFile.delete();
    setResult(resultCode, data);
    finish();
  }
}
