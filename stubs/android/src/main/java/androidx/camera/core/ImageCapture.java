// Stand-in for CameraX's ImageCapture: a photo is the picture file, read at the capture.
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Every failure, including an unbound use case, gives ERROR_CAPTURE_FAILED. CameraX uses other
 * codes for other causes.
 */
public final class ImageCapture extends UseCase {
    public static final int ERROR_CAPTURE_FAILED = 2;

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        byte[] picture = isBound() ? FileFrames.read() : null;
        executor.execute(() -> {
            if (picture == null) {
                callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "No picture in " + FileFrames.SETTING, null));
            } else {
                callback.onCaptureSuccess(FileFrames.proxy(picture, null));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
