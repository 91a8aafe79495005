/*
 * The folder is changed before super.onCreate, so it is already in place when App's own start
 * reads it.
 */
package com.lannevik.isme;

/**
 * The application Robolectric runs in place of App (it picks "Test" + the manifest's class): a
 * device has a native library folder, Robolectric's package has none, and Fresco's SoLoader reads
 * it. Everything else is App's own start.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getAbsolutePath();
        super.onCreate();
    }
}
