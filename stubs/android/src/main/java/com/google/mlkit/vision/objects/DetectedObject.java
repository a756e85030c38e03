// Stand-in for ML Kit's DetectedObject: its bounding box.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

public final class DetectedObject {
    private final Rect boundingBox;

    public DetectedObject(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
