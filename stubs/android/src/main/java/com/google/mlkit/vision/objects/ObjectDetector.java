// Stand-in for ML Kit's ObjectDetector: finds one object, the box around the pixels whose colour differs from the
// frame's border colour (its top-left pixel) by more than TOLERANCE, summed over red, green and blue.
package com.google.mlkit.vision.objects;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class ObjectDetector implements Closeable {
    static final int TOLERANCE = 60;

    ObjectDetector() {
    }

    /**
     * Completes at once with at most one object, without labels or tracking ID, where ML Kit runs
     * a detection model in the background.
     */
    public Task<List<DetectedObject>> process(InputImage image) {
        List<DetectedObject> found = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        Rect box = bitmap == null ? null : box(bitmap);
        if (box != null) found.add(new DetectedObject(box));
        return Tasks.forResult(found);
    }

    private static Rect box(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (differs(pixels[y * width + x], pixels[0])) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }

    private static boolean differs(int colour, int border) {
        int difference = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            difference += Math.abs(((colour >> shift) & 0xff) - ((border >> shift) & 0xff));
        }
        return difference > TOLERANCE;
    }

    public void close() {
    }
}
