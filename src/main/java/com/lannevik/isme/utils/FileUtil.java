package com.lannevik.isme.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 文件读写
 */
public class FileUtil {

    private static final int BUFFER_SIZE = 8 * 1024;

    private FileUtil() {
    }

    /**
     * The app's private cache dir; the system may empty it when storage runs low.
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * The app's private files dir. Callers join it with a file name, e.g.
     * getFilesDir(context) + "/" + name.
     */
    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 读取文本文件(UTF-8)。Returns null when the file is missing or cannot be read.
     */
    public static String readFileStr(String path) {
        byte[] bytes = readBytes(path);
        return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
    }

    /**
     * The file's bytes; null when the file is missing or cannot be read.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.w("FileUtil", "read failed: " + path, e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 保存输入流到文件。Creates missing parent dirs and replaces an existing file. Never throws: a
     * failure returns false and removes the partly written file. The stream is closed either way.
     */
    public static boolean saveFile(InputStream inputStream, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            close(inputStream);
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.w("FileUtil", "save failed: " + path, e);
            close(out);
            out = null;
            file.delete();
            return false;
        } finally {
            close(out);
            close(inputStream);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
