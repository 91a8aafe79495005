/*
 * Stand-in for the ID-card scanner screen of the vendor OCR SDK (com.welvarex.idcard), which no
 * registry serves. Where the vendor screen runs its own camera preview and native recognizer,
 * this one takes the picture with the device's camera app (MediaStore.ACTION_IMAGE_CAPTURE into
 * a file lent through IDCardFileProvider) and returns the captured image as the card result; the
 * recognition itself is the server's (trade code 1030). Result codes as in IDCardRecognizer.
 * The app's manifest declares this activity and IDCardFileProvider.
 */
package com.welvarex.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.welvarex.ocr.idcard.IDCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IDCardScanActivity extends Activity {

  private static final int REQUEST_CAPTURE = 1;
  private static final int REQUEST_PERMISSION_CAMERA = 2;
  private static final String STATE_CAPTURE_PATH = "capture_path";
  /**
   * A card result travels in the result intent, whose binder transaction is limited to about
   * 1 MB; larger captures are scaled down before they are returned.
   */
  private static final int MAX_RESULT_BYTES = 512 * 1024;
  private static final int MAX_RESULT_SIDE = 1600;

  private String capturePath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showHint();
    if (savedInstanceState != null) {
      // Recreated while the camera app was in front: its result is still to come.
      capturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
      return;
    }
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
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(STATE_CAPTURE_PATH, capturePath);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode != REQUEST_PERMISSION_CAMERA) {
      return;
    }
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startCapture();
    } else {
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
    }
  }

  private void startCapture() {
    File captureFile = createCaptureFile();
    if (captureFile == null) {
      // Without its provider (or storage) the scanner cannot hand the camera a file.
      finishWithResult(IDCardRecognizer.RESULT_SDK_INIT_FAILED, null);
      return;
    }
    capturePath = captureFile.getAbsolutePath();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, IDCardFileProvider.getUriForFile(this, captureFile));
    intent.addFlags(
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      startActivityForResult(intent, REQUEST_CAPTURE);
    } catch (RuntimeException e) {
      // No camera app, or the system refused the request.
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
    }
  }

  /**
   * An empty file in the scanner's private folder for the camera to write, or null when the
   * provider is not declared or no file can be made.
   */
  private File createCaptureFile() {
    if (!IDCardFileProvider.isDeclared(this)) {
      return null;
    }
    File dir = IDCardFileProvider.getImageDir(this);
    if (!dir.exists() && !dir.mkdirs()) {
      return null;
    }
    try {
      return File.createTempFile("idcard_", ".jpg", dir);
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_CAPTURE) {
      return;
    }
    if (resultCode != RESULT_OK) {
      finishWithResult(IDCardRecognizer.RESULT_SCAN_CANCELED, null);
      return;
    }
    byte[] image = readCapture();
    if (image == null) {
      // Should never happen: the camera reported success but left no picture.
      finishWithResult(IDCardRecognizer.RESULT_CAMERA_NOT_AVAILABLE, null);
      return;
    }
    Intent result = new Intent();
    result.putExtra(IDCardRecognizer.EXTRA_SCAN_RESULT, new IDCard(limitSize(image)));
    finishWithResult(IDCardRecognizer.RESULT_SCAN_SUCCESS, result);
  }

  /**
   * The captured JPEG, or null when the file is missing or empty.
   */
  private byte[] readCapture() {
    if (capturePath == null) {
      return null;
    }
    File file = new File(capturePath);
    if (!file.isFile() || file.length() == 0) {
      return null;
    }
    InputStream in = null;
    try {
      in = new FileInputStream(file);
      ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
      byte[] buffer = new byte[8 * 1024];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
      return out.toByteArray();
    } catch (IOException e) {
      return null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  /**
   * Returns a small capture as it is (so its bytes, metadata included, reach the server
   * unchanged); a larger one is decoded at most MAX_RESULT_SIDE pixels on its longer side and
   * re-encoded as JPEG until it fits. If it cannot be decoded, it is returned as it is.
   */
  private byte[] limitSize(byte[] image) {
    if (image.length <= MAX_RESULT_BYTES) {
      return image;
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
    int sampleSize = 1;
    while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_RESULT_SIDE) {
      sampleSize *= 2;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
    if (bitmap == null) {
      return image;
    }
    byte[] scaled = image;
    for (int quality = 90; quality >= 50; quality -= 10) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
      scaled = out.toByteArray();
      if (scaled.length <= MAX_RESULT_BYTES) {
        break;
      }
    }
    bitmap.recycle();
    return scaled;
  }

  private void finishWithResult(int resultCode, Intent data) {
    if (capturePath != null) {
      new File(capturePath).delete();
      capturePath = null;
    }
    setResult(resultCode, data);
    finish();
  }
}
