// Stand-in for ML Kit's ObjectDetectorOptions: accepted and not needed by the stand-in detector.
package com.google.mlkit.vision.objects.defaults;

public final class ObjectDetectorOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private ObjectDetectorOptions() {
    }

    public static final class Builder {
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public Builder enableClassification() {
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions();
        }
    }
}
