/*
 * Call setColors and then build, which turns the three resource ids into colours. Before build
 * runs, the box is filled with the paint's default colour. The sweep is drawn only when exactly
 * three colours exist and the width is positive. start records the start time and invalidates, and
 * each draw invalidates again while running, giving one frame after another until stop clears the
 * flag.
 */
package progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.core.content.ContextCompat

/**
 * The placeholder that Glide shows while an image loads: a rounded box filled with a band of the
 * given colours that sweeps across it while running.
 */
class ShimmerFrame(private val context: Context) : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var colorIds = IntArray(0)
    private var colors = IntArray(0)
    private var cornerRadius = 0f
    private var startTime = 0L
    private var running = false

    /** Colour resource ids: base, highlight, edge. */
    fun setColors(base: Int, highlight: Int, edge: Int) {
        colorIds = intArrayOf(base, highlight, edge)
    }

    fun build() {
        colors = colorIds.map { ContextCompat.getColor(context, it) }.toIntArray()
        // Plain fill used when no sweep is drawn; it is 0 if no ids were set.
        paint.color = colors.firstOrNull() ?: 0
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    override fun start() {
        running = true
        startTime = SystemClock.uptimeMillis()
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        val width = rect.width()
        if (colors.size == 3 && width > 0) {
            // One sweep takes 1200 ms. With left 0, width 200 and 300 ms elapsed, offset is 200 ×
            // 300/1200 = 50, so the gradient spans -150 to 50 and MIRROR repeats it across the
            // box.
            val offset = rect.left + width * ((SystemClock.uptimeMillis() - startTime) % 1200L) / 1200f
            paint.shader = LinearGradient(offset - width, 0f, offset, 0f,
                intArrayOf(colors[0], colors[1], colors[2]), null, Shader.TileMode.MIRROR)
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        if (running) invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
