/*
 * Darkens the whole view except a centered clear rectangle, which is drawn as four translucent
 * bands around it. updateCutoutRect sizes the rectangle from the view's width, height and display
 * orientation, and it runs on every size change. onDraw draws nothing until that has happened
 * once.
 */
package nl.dalsatra.android.ecoscan.core.ui.camera

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import unnamed.DisplayOrientation

class GraphicOverlayView(context: Context?, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    /**
     * When true, the cutout is a square whose side is 0.625 of the width in portrait or 0.625 of
     * the height otherwise; it starts as false.
     */
    private var useFullHeight = false
    private val maskColor = Color.parseColor("#60000000") // semi-transparent black

    private var cutoutRect: Rect? = null
    private var maskPaint: Paint? = null

    init {
        initPaint()
    }

    private fun drawMask(canvas: Canvas) {
        maskPaint?.let { paint ->
            val width = canvas.width
            val height = canvas.height
            // onDraw returns early while the rectangle is null, so it is always set when this
            // runs.
            val rect = cutoutRect!!

            // Draw 4 rect around the cutout rect

            // Top
            canvas.drawRect(
                0F, 0F, width.toFloat(), rect.top.toFloat(), paint
            )

            // Left
            canvas.drawRect(
                0F, rect.top.toFloat(), rect.left.toFloat(), rect.bottom + 1F, paint
            )

            // Right
            canvas.drawRect(
                rect.right + 1F, rect.top.toFloat(), width.toFloat(), rect.bottom + 1F, paint
            )

            // Bottom
            canvas.drawRect(
                0F, rect.bottom + 1F, width.toFloat(), height.toFloat(), paint
            )

        }

    }

    private fun initPaint() {
      maskPaint = Paint().apply { color = maskColor }
    }

    /**
     * Portrait example without full height, 1080 by 1920: width 810, height 607, offsets 135 and
     * 656, giving Rect(135, 656, 945, 1263). Landscape example, 1920 by 1080: height 675, width
     * 945, offsets 487 and 202. No invalidate is called, so the new rectangle appears on the next
     * draw.
     */
    @Synchronized fun updateCutoutRect() {
        val orientation = DisplayOrientation.orientation(context)

        var rectBaseLength: Int
        var rectHeight: Int
        if (useFullHeight) {
            rectBaseLength = when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> { width }
                else -> { height }
            }
            rectBaseLength = (rectBaseLength * 0.625f).toInt()
            rectHeight = rectBaseLength
        } else if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            rectHeight = (height * 0.625f).toInt()
            rectBaseLength = (rectHeight * 1.4f).toInt()
        } else {
            rectBaseLength = (width * 0.75f).toInt()
            rectHeight = (rectBaseLength * 0.75f).toInt()
        }

        // A side wider or taller than the view is cut to the view size minus 50 pixels before
        // centering.
        if (rectBaseLength > width) { rectBaseLength = width - 50 }
        if (rectHeight > height) { rectHeight = height - 50 }

        val horizontalOffset = (width - rectBaseLength) / 2
        val verticalOffset = (height - rectHeight) / 2

        cutoutRect = Rect(horizontalOffset, verticalOffset, horizontalOffset + rectBaseLength, verticalOffset + rectHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing to draw or onSizeChanged wasn't called
        if (cutoutRect == null) { return }

        drawMask(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateCutoutRect()
    }
}
