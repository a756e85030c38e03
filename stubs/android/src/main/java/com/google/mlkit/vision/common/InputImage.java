// Stand-in for ML Kit's InputImage: holds the frame as a bitmap. A media image must hold a compressed picture in its
// first plane, as the camera stand-in's frames do; the rotation is taken as 0 (those frames are upright).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import java.nio.ByteBuffer;

public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] picture = new byte[buffer.remaining()];
        buffer.get(picture);
        return new InputImage(BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
