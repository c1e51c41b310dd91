/*
 * Drawable and Animatable at once: start sets the flag and asks for a draw, and each draw asks for
 * the next while the flag holds, so frames keep coming until stop. The band's place comes from the
 * uptime clock, not a frame count.
 */
package com.dravibex.fiverse.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * An indeterminate progress look: a gradient band [pixels] wide that scrolls across the bounds
 * while the drawable runs.
 */
class ScrollingGradient(private val pixels: Float) : Drawable(), Animatable {
    private val paint = Paint().apply {
        // REPEAT tiles the gradient every pixels across, so a shift by a whole tile looks
        // unchanged.
        shader = LinearGradient(0f, 0f, pixels, 0f,
            intArrayOf(0x00FFFFFF, 0xFF2196F3.toInt(), 0x00FFFFFF), null, Shader.TileMode.REPEAT)
    }
    private val matrix = Matrix()
    private var running = false

    override fun draw(canvas: Canvas) {
        // Shift is the fraction of the current second: pixels 200 at uptime 12,345 ms gives 345 /
        // 1000 × 200 = 69 px, one tile per second, wrapping without a jump.
        val offset = (SystemClock.uptimeMillis() % 1000L) / 1000f * pixels
        matrix.setTranslate(offset, 0f)
        paint.shader.setLocalMatrix(matrix)
        canvas.drawRect(bounds, paint)
        // stop only clears the flag; the current frame finishes and no further draw is requested.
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

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
