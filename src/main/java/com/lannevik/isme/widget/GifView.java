/*
 * Shows an image through Fresco with autoplay turned on, so an animated image, such as the list
 * footer's loading animation, starts playing by itself once it has loaded. Only the string form of
 * setImageURI is overridden, and both constructors pass straight to SimpleDraweeView.
 */
package com.lannevik.isme.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @desc 动图控件。A SimpleDraweeView that starts an animated image as soon as it is loaded.
 * Fresco must be initialised first (App does it).
 */
public class GifView extends SimpleDraweeView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the image at the uri (http, file, res://package/id, ...) and plays it when it is
     * animated. Null clears the image.
     */
    @Override
    public void setImageURI(String uriString) {
        Uri uri = uriString != null ? Uri.parse(uriString) : null;
        // Passing the current controller lets Fresco reuse it rather than build a new one on every
        // call.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build();
        setController(controller);
    }
}
