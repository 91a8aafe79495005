/*
 * Stand-in for the file provider of the vendor OCR SDK's scanner (com.welvarex.idcard), which no
 * registry serves. It lends the camera app write access to the one picture file the scanner
 * screen asks for, so no file path leaves the app. The app's manifest declares it:
 *   <provider android:name="com.welvarex.idcard.IDCardFileProvider"
 *       android:authorities="com.lannevik.isme.idcard.fileprovider"
 *       android:exported="false" android:grantUriPermissions="true" />
 */
package com.welvarex.idcard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

public class IDCardFileProvider extends ContentProvider {

  private static final String AUTHORITY_SUFFIX = ".idcard.fileprovider";
  private static final String IMAGE_DIR = "idcard";

  /** The provider's authority for the app: "<package>.idcard.fileprovider". */
  static String getAuthority(Context context) {
    return context.getPackageName() + AUTHORITY_SUFFIX;
  }

  /** True when the app's manifest declares this provider. */
  static boolean isDeclared(Context context) {
    return context.getPackageManager().resolveContentProvider(getAuthority(context), 0) != null;
  }

  /** The private folder the scanner's pictures live in. */
  static File getImageDir(Context context) {
    return new File(context.getFilesDir(), IMAGE_DIR);
  }

  /** content://<authority>/<file name> for a file in the image folder. */
  static Uri getUriForFile(Context context, File file) {
    return new Uri.Builder()
        .scheme("content")
        .authority(getAuthority(context))
        .appendPath(file.getName())
        .build();
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  /**
   * Opens a file of the image folder; a name with a path in it, or a missing file, is refused.
   */
  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    File file = getFile(uri);
    if (file == null || !file.isFile()) {
      throw new FileNotFoundException(String.valueOf(uri));
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
  }

  /**
   * Name and size of the file, as a camera app may ask before writing.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    File file = getFile(uri);
    if (file == null) {
      return null;
    }
    MatrixCursor cursor =
        new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return "image/jpeg";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  private File getFile(Uri uri) {
    String name = uri.getLastPathSegment();
    if (name == null || uri.getPathSegments().size() != 1 || name.equals("..")
        || name.contains("/")) {
      return null;
    }
    return new File(getImageDir(getContext()), name);
  }
}
