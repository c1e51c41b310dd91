package graphics.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

class BrushStyle(
    shader: ShaderBrush,
    override val alpha: Float
) : BrushSpec {
    override val color: Color=Color.Unspecified

    // The brush value is not kept.
    override val shader: Brush? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        // shader is always null, so equality rests on alpha alone; compareTo treats NaN as equal
        // to NaN and tells 0.0 from -0.0.
        if (shader != other.shader) return false
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    // The brush value is absent, so hashing it fails.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "BrushStyle(value=$shader, alpha=$alpha)"
    }
}
