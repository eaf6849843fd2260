/*
 * Replaces the activity's content with a scrolling vertical panel and lets callers add buttons to
 * it. onCreate must run first, because addButton takes the panel's context and appends each button
 * at the bottom.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obtalor.sdk.inf.GAction;

/**
 * Lays a vertical panel of buttons over the game screen.
 */
public class ActivityHelper {
    private LinearLayout mPanel;

    public void onCreate(Activity activity, GAction callback) {
        mPanel = new LinearLayout(activity);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(mPanel);
        activity.setContentView(scroll);
        // Hands the panel to the caller so it can add its own views.
        callback.onResult(mPanel);
    }

    public void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(mPanel.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        mPanel.addView(button);
    }
}
