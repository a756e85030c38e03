// Replacement for the crop image view library (not served): shows a bitmap with the crop rectangle drawn over it,
// and returns the part inside the rectangle (the whole bitmap when none is set) scaled to the size asked for.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint overlayPaint = new Paint();
    private Bitmap bitmap;
    private Rect cropRect;
    private boolean showCropOverlay = true;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setStrokeWidth(4);
        overlayPaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropRect = null;
        super.setImageBitmap(bitmap);
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    public Rect getCropRect() {
        return cropRect;
    }

    /** The view never zooms, so there is nothing to switch. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) return null;
        Rect area = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect != null && !area.intersect(cropRect)) return null;
        Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        return Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCropOverlay || bitmap == null) return;
        RectF box = new RectF(cropRect != null ? cropRect : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(box);
        box.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(box, overlayPaint);
    }
}
