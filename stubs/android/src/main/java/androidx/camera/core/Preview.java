// Stand-in for CameraX's Preview: when bound, the surface provider is shown the picture file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        show();
    }

    @Override
    public void onBind() {
        super.onBind();
        show();
    }

    /**
     * Draws the file only when bound or given a new provider, not as a live stream like CameraX.
     */
    private void show() {
        byte[] picture = isBound() && surfaceProvider != null ? FileFrames.read() : null;
        if (picture != null) surfaceProvider.showFrame(BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }

    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
