/*
 * Serves several roles, depending on which constructor built it. Wrapped around an android Paint,
 * it turns small integer codes and floats into Paint settings. As a Drawer, it treats paint and
 * shader as the two endpoints of a line, clips that line against the render state and reports a
 * hit through the Emitter held in colorFilter. The fields are untyped Objects, so each method
 * casts them to the type its role needs, and a mismatch fails with ClassCastException. flags holds
 * the blend-mode code in the Paint role and the value emitted in the Drawer role.
 */
package app.flow;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import kotlin.coroutines.CoroutineContext;

import app.channels.BufferOverflow;
import app.clip.RenderState;
import app.drawing.Drawer;
import app.events.Emitter;
import app.geom.Point;
import app.graphics.ColorFilterHolder;
import app.graphics.StrokeEnumUtils;
import app.graphics.StrokeMaps;
import app.render.DrawContext;

public final class PaintState implements Drawer {
    public static HandlerThread handlerThread;
    public static Handler handler;
    public Object shader;
    public Object colorFilter;
    public int flags;
    /**
     * Holds the Paint for the setter methods but a Point for draw; shader and colorFilter are
     * reused across roles in the same way.
     */
    public Object paint;

    public PaintState() {
    }

    public PaintState(Paint paint) {
        this.paint = paint;
        // default blend-mode code
        this.flags = 3;
    }

    /**
     * Stores the flow in paint, the overflow policy in shader and the context in colorFilter,
     * reusing the untyped fields.
     */
    public PaintState(int flags, BufferOverflow shader, FlowCollector paint, CoroutineContext colorFilter) {
        this.paint = paint;
        this.flags = flags;
        this.shader = shader;
        this.colorFilter = colorFilter;
    }

    /**
     * Scales an alpha in 0..1 to 0..255 with Math.rint, which rounds halves to even: 0.5 gives
     * 127.5, which becomes 128, and 1.0 gives 255.
     */
    public void setAlpha2(float f) {
        ((Paint) this.paint).setAlpha((int) (float) Math.rint(f * 255.0f));
    }

    public void setBlendMode(int code) {
        // Skips the Paint update when the stored code already matches, so repeated calls with one
        // mode do no work.
        if (StrokeEnumUtils.sameBlendMode(this.flags, code)) {
            return;
        }
        this.flags = code;
        // Paint.setBlendMode exists from API 29; older releases instead get a PorterDuffXfermode
        // built from the same code.
        if (Build.VERSION.SDK_INT >= 29) {
            ((Paint) this.paint).setBlendMode(StrokeEnumUtils.toBlendMode(code));
        } else {
            ((Paint) this.paint).setXfermode(new PorterDuffXfermode(StrokeEnumUtils.toPorterDuff(code)));
        }
    }

    public void setColor2(long color) {
        ((Paint) this.paint).setColor(StrokeEnumUtils.toColor(color));
    }

    /**
     * Keeps the holder itself in colorFilter but gives the Paint only its filter; a null holder
     * clears the Paint's filter.
     */
    public void setColorFilter2(ColorFilterHolder holder) {
        ColorFilter filter;
        this.colorFilter = holder;
        Paint paint = (Paint) this.paint;
        if (holder != null) {
            filter = holder.filter;
        } else {
            filter = null;
        }
        paint.setColorFilter(filter);
    }

    public void setStrokeCap2(int code) {
        Paint.Cap cap;
        // Tests run in the order 2, then 1, and the first match wins; every other code ends as
        // BUTT.
        if (StrokeEnumUtils.hasCapFlag(code, 2)) {
            cap = Paint.Cap.SQUARE;
        } else if (StrokeEnumUtils.hasCapFlag(code, 1)) {
            cap = Paint.Cap.ROUND;
        } else {
            cap = StrokeEnumUtils.hasCapFlag(code, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        }
        ((Paint) this.paint).setStrokeCap(cap);
    }

    public void setStrokeJoin2(int code) {
        Paint.Join join;
        // Tests run in the order 0, 2, 1 and the first match wins; a code matching none falls back
        // to MITER.
        if (StrokeEnumUtils.hasJoinFlag(code, 0)) {
            join = Paint.Join.MITER;
        } else if (StrokeEnumUtils.hasJoinFlag(code, 2)) {
            join = Paint.Join.BEVEL;
        } else if (StrokeEnumUtils.hasJoinFlag(code, 1)) {
            join = Paint.Join.ROUND;
        } else {
            join = Paint.Join.MITER;
        }
        ((Paint) this.paint).setStrokeJoin(join);
    }

    public void setStyle2(int code) {
        Paint.Style style;
        // Only code 1 strokes; 0 and every other value fill.
        if (code == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        ((Paint) this.paint).setStyle(style);
    }

    @Override
    public void draw(DrawContext context) {
        boolean clipped;
        // The context must carry a RenderState, and paint and shader must hold the line's two
        // Points.
        RenderState renderState = (RenderState) context.state;
        boolean done = renderState.done;
        Point point = (Point) this.paint;
        Point point2 = (Point) this.shader;
        // Clipping runs when an earlier draw already set done, or when neither endpoint lies
        // outside the render state.
        if (done || (!renderState.isOutside(point) && !renderState.isOutside(point2))) {
            double scale = renderState.scale;
            // At scale 1.0 the coordinates pass unchanged; otherwise each is multiplied, so scale
            // 2 turns (1, 3) into (2, 6).
            if (scale == 1.0d) {
                clipped = renderState.clipLine(point.x, point.y, point2.x, point2.y);
            } else {
                clipped = renderState.clipLine(point.x * scale, point.y * scale, point2.x * scale, point2.y * scale);
            }
            // A successful clip sends the flags value and the render origin to the Emitter in
            // colorFilter, and sets done so later draws skip the outside test.
            if (clipped) {
                ((Emitter) this.colorFilter).emit(this.flags, renderState.origin);
                renderState.done = true;
            }
        }
    }

    public int getStrokeCapValue() {
        Paint.Cap strokeCap = ((Paint) this.paint).getStrokeCap();
        // Looks the Paint's cap up in the StrokeMaps.CAP table by its ordinal; a null cap gives
        // -1.
        int iOrdinal = strokeCap == null ? -1 : StrokeMaps.CAP[strokeCap.ordinal()];
        // Table value 1 gives 0, 2 gives 1 and 3 gives 2; any other value, including the -1 from a
        // null cap, gives 0.
        if (iOrdinal == 1) {
            return 0;
        }
        if (iOrdinal != 2) {
            return iOrdinal != 3 ? 0 : 2;
        }
        return 1;
    }

    public int getStrokeJoinValue() {
        Paint.Join strokeJoin = ((Paint) this.paint).getStrokeJoin();
        int iOrdinal = strokeJoin == null ? -1 : StrokeMaps.JOIN[strokeJoin.ordinal()];
        // Table value 1 gives 0, 3 gives 1 and 2 gives 2; any other value, including the -1 from a
        // null join, gives 0.
        if (iOrdinal == 1) {
            return 0;
        }
        if (iOrdinal != 2) {
            return iOrdinal != 3 ? 0 : 1;
        }
        return 2;
    }
}
