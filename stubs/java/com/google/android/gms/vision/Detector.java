// Stand-in for Google Mobile Vision's Detector: takes a camera frame (here: the text in front of the stand-in
// camera), turns it into items and hands them to the processor, if one is set.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Called by the stand-in CameraSource for every frame. */
    public void receiveFrame(String sceneText) {
        SparseArray<T> items = detect(sceneText);
        Processor<T> current = processor;
        if (current != null) {
            current.receiveDetections(new Detections<>(items));
        }
    }

    protected abstract SparseArray<T> detect(String sceneText);

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
