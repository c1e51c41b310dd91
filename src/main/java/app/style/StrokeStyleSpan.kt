/*
 * Applies a PaintStyle to the TextPaint used for a text range. A fill style sets fill mode, and a
 * stroke style sets stroke mode along with its width, miter, join and cap, and clears the path
 * effect.
 */
package app.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle
import graphics.StrokeEnumUtils

class StrokeStyleSpan(val style: PaintStyle): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        // Any other PaintStyle leaves the paint as it is.
        if (style == FillStyle) {
            tp.style = Paint.Style.FILL
        } else if (style is StrokeStyle) {
            tp.style = Paint.Style.STROKE

            tp.strokeWidth = style.strokeWidth

            tp.strokeMiter = style.miter
            // join and cap are stored as integer codes 0, 1 and 2
            tp.strokeJoin = when {
                StrokeEnumUtils.joinEquals(style.join, 0) -> Paint.Join.MITER
                StrokeEnumUtils.joinEquals(style.join, 1) -> Paint.Join.ROUND
                StrokeEnumUtils.joinEquals(style.join, 2) -> Paint.Join.BEVEL

                else -> Paint.Join.MITER
            }

            tp.strokeCap = when {
                StrokeEnumUtils.capEquals(style.cap, 0) -> Paint.Cap.BUTT
                StrokeEnumUtils.capEquals(style.cap, 1) -> Paint.Cap.ROUND
                StrokeEnumUtils.capEquals(style.cap, 2) -> Paint.Cap.SQUARE

                else -> Paint.Cap.BUTT
            }

            // Clears any path effect already on the paint, so no earlier effect carries into this
            // range.
            tp.pathEffect = null
        }
    }
}
