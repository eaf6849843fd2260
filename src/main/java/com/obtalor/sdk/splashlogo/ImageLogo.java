/*
 * Shows the config's image asset scaled to fit the screen. After the config's time, 2000 ms by
 * default, it starts the activity for the splash action inside this package and finishes itself.
 */
package com.obtalor.sdk.splashlogo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;

import org.json.JSONObject;

/**
 * Shows an image asset for its time, then opens the game screen.
 */
public class ImageLogo extends AbsLogo {

    public ImageLogo(JSONObject config) {
        super(config);
    }

    @Override
    public void showLoge(final Activity activity) {
        ImageView view = new ImageView(activity);
        try {
            // A missing or unreadable image is only logged, and the empty view still stays for the
            // full time.
            view.setImageBitmap(BitmapFactory.decodeStream(activity.getAssets().open(mConfig.optString("image"))));
        } catch (Exception e) {
            GLog.e("logo image: " + e);
        }
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        activity.setContentView(view);
        GHandler.waitForSecondMillis(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("joym.intent.action.SPLASH");
                // Limited to this package, so only this app's activity can receive the intent.
                intent.setPackage(activity.getPackageName());
                activity.startActivity(intent);
                // Finishing takes the logo screen off the back stack.
                activity.finish();
            }
        }, mConfig.optLong("time", 2000));
    }
}
