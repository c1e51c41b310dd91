/*
 * Runs when the user saves a sub-polygon edit, checking both fields before anything is submitted.
 */
package app.polygon.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.validateName
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.validateRemark

/** Save handler: clears focus, validates name and remark, and submits the trimmed values when both are valid. */
class SubPolygonSaveLambda(
    val focusManager: FocusManager,
    val onSubmit: (String, String) -> Unit,
    val nameState: MutableState<String>,
    val nameErrorState: MutableState<String?>,
    val remarkState: MutableState<String>,
    val remarkErrorState: MutableState<String?>
) : Function0<Unit> {
    override operator fun invoke() {
        // Focus is cleared before validation, so it happens even when the save is then rejected.
        focusManager.clearFocus();
        nameErrorState.value = validateName(nameState.value);
        // Both validators run every time, so name and remark errors are set together rather than
        // one after the other.
        remarkErrorState.value = validateRemark(remarkState.value);
        if (nameErrorState.value == null && remarkErrorState.value == null) {
            // Validation sees the untrimmed text but the callback gets trimmed values, so "  Plot
            // A " is checked as typed and submitted as "Plot A".
            onSubmit(nameState.value.trim(), remarkState.value.trim())
        }
    }
}
