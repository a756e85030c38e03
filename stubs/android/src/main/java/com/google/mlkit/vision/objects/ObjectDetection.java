// Stand-in for ML Kit's ObjectDetection.
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public final class ObjectDetection {
    private ObjectDetection() {
    }

    /**
     * The options are ignored, though ML Kit applies them.
     */
    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector();
    }
}
