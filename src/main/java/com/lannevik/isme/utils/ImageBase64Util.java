package com.lannevik.isme.utils;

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
        byte[] image = imgFilePath == null ? null : FileUtil.readBytes(imgFilePath);
        return image == null ? null : Base64Utils.encode(image);
    }
}
