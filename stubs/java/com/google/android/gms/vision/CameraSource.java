// Stand-in for Google Mobile Vision's CameraSource: a camera that "sees" the text in the system property
// hyperlink.camera.text (none: nothing in front, frames without text). While started it hands its detector a
// frame at once and then every 1/fps seconds on the main looper, until stop(). Facing, preview size and
// autofocus are accepted and ignored.
package com.google.android.gms.vision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;
    static final String SCENE_PROPERTY = "hyperlink.camera.text";

    private final Detector<?> detector;
    private final long framePeriodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            detector.receiveFrame(System.getProperty(SCENE_PROPERTY, ""));
            handler.postDelayed(this, framePeriodMs);
        }
    };

    private CameraSource(Detector<?> detector, float fps) {
        this.detector = detector;
        this.framePeriodMs = Math.max(1L, (long) (1000 / fps));
    }

    /** Starting again restarts the frame timer. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        handler.removeCallbacks(nextFrame);
        nextFrame.run();
        return this;
    }

    public void stop() {
        handler.removeCallbacks(nextFrame);
    }

    /** Stops the camera and lets go of the detector's processor. */
    public void release() {
        stop();
        detector.setProcessor(null);
    }

    public static class Builder {
        private final Detector<?> detector;
        private float fps = 30f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, fps);
        }
    }
}
