package graphics.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

class BrushStyle(
    shader: ShaderBrush,
    override val alpha: Float
) : BrushSpec {
    override val color: Color=Color.Unspecified

    // The brush value is kept as supplied.
    override val shader: Brush? = shader

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        // Equality rests on shader and alpha; compareTo treats NaN as equal
        // to NaN and tells 0.0 from -0.0.
        if (shader != other.shader) return false
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    // Hash combines the brush value and alpha, consistent with equals.
    override fun hashCode(): Int {
        var result = shader?.hashCode() ?: 0
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$shader, alpha=$alpha)"
    }
}
