/*
 * Guards a text field by length and keeps its error message in step with each accepted input.
 */
package app.polygon.lambdas

import androidx.compose.runtime.MutableState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.validateName
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.validateRemark

/** String callback: accepts input up to a length limit and re-validates it (name for kind 0, remark otherwise). */
class TextLimitLambda constructor(
    val valueState: MutableState<String>,
    val errorState: MutableState<String?>,
    val kind: Int
) : Function1<String, Unit> {
    override operator fun invoke(input: String) {
        when (kind) {
            0 -> {
                // Input longer than the limit is discarded, leaving both value and error as they
                // were: a 51-character name keeps the previous text.
                if (input.length <= 50) {
                    valueState.value = input;
                    errorState.value = validateName(input);
                }
            }

            else -> {
                // Any kind other than 0 uses this 1000-character remark limit and validator.
                if (input.length <= 1000) {
                    valueState.value = input;
                    errorState.value = validateRemark(input);
                }
            }
        }
    }
}
