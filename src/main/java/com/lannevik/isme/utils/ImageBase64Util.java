package com.lannevik.isme.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片转Base64
 */
public class ImageBase64Util {

    private ImageBase64Util() {
    }

    /**
     * The file's bytes as one-line Base64, unchanged (no re-encoding of the image). Null path, a
     * missing file or a read error give null.
     */
    public static String GetImageStr(String imgFilePath) {
        if (imgFilePath == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(imgFilePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64Utils.encode(out.toByteArray());
        } catch (IOException e) {
            Logger.w("ImageBase64Util", "read failed: " + imgFilePath, e);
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
}
