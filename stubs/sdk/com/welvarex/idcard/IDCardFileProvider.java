/*
 * Stand-in for the file provider of the vendor OCR SDK's scanner (com.welvarex.idcard), which no
 * registry serves. It lends the camera app the one picture file that IDCardScanActivity asks it to
 * write. The app's manifest declares it with the authority "<package>.idcard.fileprovider" and
 * the paths of @xml/file_paths.
 */
package com.welvarex.idcard;

import android.support.v4.content.FileProvider;

public class IDCardFileProvider extends FileProvider {
}
