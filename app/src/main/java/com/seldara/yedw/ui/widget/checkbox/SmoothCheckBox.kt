/*
 * Draws a filled red circle when checked and a gray outline when not, plus a two-stroke white
 * tick. The tick's length follows tickProgress while drawingTick is set. The state fields are
 * public so outside code can set them to drive the animation. toggle flips checkedState, sets
 * drawTick to match and redraws.
 */
package com.seldara.yedw.ui.widget.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A round check box that draws its tick growing in (tickProgress 0..1) after it turns checked;
 * the click animation that drives tickProgress is the app's click handler's.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        @JvmField
        val CLASS_INIT = 0
    }

    @JvmField var checkedState = false
    @JvmField var drawTick = false
    @JvmField var drawingTick = false
    @JvmField var tickProgress = 0f
    @JvmField var animDuration = 300

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun toggle() {
        checkedState = !checkedState
        drawTick = checkedState
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius comes from the shorter side; subtracting 2 keeps the 4px stroke inside the
        // bounds.
        val r = minOf(width, height) / 2f
        paint.style = if (checkedState) Paint.Style.FILL else Paint.Style.STROKE
        paint.color = if (checkedState) Color.parseColor("#FB4846") else Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, r - 2, paint)
        if (drawTick) {
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            // Without drawingTick the tick is drawn whole. Example: p 0.5 draws the first stroke
            // from (0.28w, 0.5h) to (0.365w, 0.585h).
            val p = if (drawingTick) tickProgress else 1f
            canvas.drawLine(width * 0.28f, height * 0.5f, width * (0.28f + 0.17f * p), height * (0.5f + 0.17f * p), paint)
            // The second stroke starts where the first one ends at full length, (0.45w, 0.67h),
            // and at p 1 rises to (0.72w, 0.35h).
            canvas.drawLine(width * 0.45f, height * 0.67f, width * (0.45f + 0.27f * p), height * (0.67f - 0.32f * p), paint)
        }
    }
    @JvmField var floorScale = 1f
    @JvmField var scaleVal = 1f
}
