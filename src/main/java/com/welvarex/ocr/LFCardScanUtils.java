/*
 * Shared helpers for the card scanners: reading a text or binary asset, copying a model asset once
 * into app storage, and building model file names and paths. Callers pair getModelName with
 * getModelPath to know where a model will live, and use copyModeIfNeed to put it there before
 * handing the path to native code. Read failures are printed, and whatever was read so far is
 * returned.
 */
package com.welvarex.ocr;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class LFCardScanUtils {
  public static String getAssetResource(Context context, String fileName) {
    BufferedReader reader = null;
    StringBuilder buff = new StringBuilder();
    InputStreamReader inputReader = null;
    try {
      inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));

      reader = new BufferedReader(inputReader);
      String line;
      while ((line = reader.readLine()) != null) {
        // Each line gets a newline appended, so the result ends with one even when the asset does
        // not.
        buff.append(line).append("\n");
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (inputReader != null) {
        try {
          inputReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // The result is empty or partial when the asset is missing or reading fails.
    return buff.toString();
  }

  public static byte[] getAssetBytes(Context context, String fileName) {
    InputStream inputStream = null;
    ByteArrayOutputStream bos = null;
    try {
      bos = new ByteArrayOutputStream();
      inputStream = context.getResources().getAssets().open(fileName);
      byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = inputStream.read(buffer)) != -1) {
        bos.write(buffer, 0, len);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (bos != null) {
        try {
          bos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return bos.toByteArray();
  }

  public static void copyModeIfNeed(Context context, String srcFileName) {
    String dstFileName = getModelPath(context, srcFileName);
    if(dstFileName == null){
      return;
    }
    File dstFile = new File(dstFileName);
    // An existing file is kept as is, so a model is copied only the first time a given name is
    // needed.
    if (!dstFile.exists()) {
      try {
        dstFile.createNewFile();

        try (InputStream is = context.getApplicationContext().getAssets().open(srcFileName);
             OutputStream os = new FileOutputStream(dstFile)) {
          byte[] buffer = new byte[4096];
          int length;
          while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
          }
        }
      } catch (IOException e) {
        // Removing the partial file makes the next call see it as missing and retry the copy.
        dstFile.delete();
      }
    }
  }

  public static String getModelPath(Context context, String name) {
    // This is null when shared storage is unavailable, and in that case the internal files
    // directory is used.
    File externalFilesDir = context.getApplicationContext().getExternalFilesDir(null);
    if (externalFilesDir != null) {
      return externalFilesDir.getAbsolutePath() + File.separator + name;
    } else {
      return context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + name;
    }
  }

  public static String getModelName(String modelName, String version) {
    // For example, ("bankcard", "2.6") gives bankcard_2.6.model, which is both the asset name and
    // the file name in storage.
    return modelName + "_" + version + ".model";
  }

  private static final String SDK_VERSION = "5.1";
  public static String getSdkVersion() {
    return SDK_VERSION;
  }
}
