/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The SDK's render view: a layout holding the SurfaceView that the stream is drawn on.
 */
public class LightPlayView extends FrameLayout {
    public final SurfaceView surfaceView;

    public LightPlayView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }
}
