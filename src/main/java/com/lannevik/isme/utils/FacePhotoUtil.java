package com.lannevik.isme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.lannevik.isme.App;
import com.lannevik.isme.R;

import java.io.File;

/**
 * 人脸照片: the face photo of a report order or a real-name check, taken with the device's camera
 * app (MediaStore.ACTION_IMAGE_CAPTURE) into a file of the app that the app's FileProvider lends
 * to the camera. The activity gets RESULT_OK in onActivityResult with its request code and finds
 * the photo at {@link #getPhotoPath}.
 */
public class FacePhotoUtil {
    private static final String AUTHORITY = "com.lannevik.isme.fileprovider";

    private FacePhotoUtil() {
    }

    public static String getPhotoPath(Context context) {
        return new File(context.getFilesDir(), "face/face.jpg").getAbsolutePath();
    }

    /**
     * Opens the camera; without the camera permission it asks for it first, and the activity
     * hands the answer to {@link #onPermissionResult}.
     */
    public static void takePhoto(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        File photo = new File(getPhotoPath(activity));
        photo.getParentFile().mkdirs();
        // An earlier photo must not stand in for one the camera did not take.
        photo.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            App.showToast(R.string.camera_unavailable);
        }
    }

    public static void onPermissionResult(Activity activity, int requestCode, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(activity, requestCode);
        } else {
            App.showToast(R.string.camera_unavailable);
        }
    }
}
