/*
 * Draws a scaled bitmap thumbnail with a white rounded-corner outline at the top-left of the view.
 * Nothing is drawn until setThumbnail stores a bitmap and computes its bounds, then requests a
 * redraw, and onDraw paints from that stored state. The thumbnail's size comes from dimension
 * resources read once in init.
 */
package nl.quavivan.ecoScan.scan.validation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import nl.quavivan.ecoScan.R

class BottomSheetScrimView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Default paint for the bitmap, with no filtering or alpha changes.
     */
    private val bitmapPaint: Paint
    /**
     * Outline paint; STROKE style draws only the border, so the bitmap underneath stays visible.
     */
    private val strokePaint: Paint
    private val thumbnailHeight: Int
    private val thumbnailMargin: Int
    private val cornerRadius: Int
    /**
     * Both stay null until the first setThumbnail call, and onDraw skips drawing while either is
     * null.
     */
    private var thumbnail: Bitmap? = null
    private var thumbnailBounds: RectF? = null
    private var dragOffset: Float = 0f

    init {
        val resources = context.resources

        val scrimPaint = Paint()
        scrimPaint.color =
            ContextCompat.getColor(context, R.color.transparent)

        bitmapPaint = Paint()

        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth =
            resources.getDimensionPixelOffset(R.dimen.object_thumbnail_stroke_width).toFloat()
        strokePaint.color = Color.WHITE

        thumbnailHeight = resources.getDimensionPixelOffset(R.dimen.object_thumbnail_height)
        thumbnailMargin = resources.getDimensionPixelOffset(R.dimen.object_thumbnail_margin)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.bounding_box_corner_radius)
    }

    fun setThumbnail(thumbnailBitmap: Bitmap, dragOffset: Float) {
        this.thumbnail = thumbnailBitmap
        // Keeps only how far the sheet is dragged in the negative direction, as a positive number:
        // -12 becomes 12, while 5 or 0 becomes 0.
        this.dragOffset = if (dragOffset < 0) -dragOffset else 0f

        val thumbnailBounds = RectF()
        // Width follows the bitmap's aspect ratio at a fixed height: a 200x100 bitmap with height
        // 64 and margin 16 gives left 16, right 144, top 0, bottom 64.
        val aspectRatio = thumbnailBitmap.width.toFloat() / thumbnailBitmap.height
        thumbnailBounds.left = thumbnailMargin.toFloat()
        thumbnailBounds.right = thumbnailBounds.left + aspectRatio * thumbnailHeight
        thumbnailBounds.top = 0f
        thumbnailBounds.bottom = thumbnailBounds.top + thumbnailHeight
        this.thumbnailBounds = thumbnailBounds

        // Requests a redraw so onDraw picks up the new bitmap and bounds.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val thumbnail = this.thumbnail ?: return
        val thumbnailBounds = this.thumbnailBounds ?: return

        // A null source rect draws the whole bitmap, scaled into the bounds.
        canvas.drawBitmap(thumbnail, null, thumbnailBounds, bitmapPaint)
        // The outline is drawn after the bitmap so it sits on top of the bitmap's edges.
        canvas.drawRoundRect(
            thumbnailBounds,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            strokePaint
        )
    }

    companion object
}
