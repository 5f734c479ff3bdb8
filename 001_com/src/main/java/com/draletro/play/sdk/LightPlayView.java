/*
 * FrameLayout into which each SDK render call adds one child view, so SdkProxyTest can check those
 * children in call order.
 */
package com.draletro.play.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layout in the app's screen that holds the SDK's own render view.
 */
public class LightPlayView extends FrameLayout {

    public LightPlayView(Context context) {
        super(context);
    }

    public LightPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the SDK's view into this layout.
     */
    public void addLpView(View view, ViewGroup.LayoutParams params) {
        // A FrameLayout keeps children in insertion order, so after four render calls, indices 0
        // to 3 match the views the core SDK received.
        addView(view, params);
    }
}
