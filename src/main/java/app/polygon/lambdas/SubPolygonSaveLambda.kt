package app.polygon.lambdas

import R.Z_2
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragmentKt

/** Save handler: clears focus, validates name and remark, and submits the trimmed values when both are valid. */
class SubPolygonSaveLambda(
    val focusManager: i0.i,
    val onSubmit: (String, String) -> Unit,
    val nameState: Z_2<String>,
    val nameErrorState: Z_2<String?>,
    val remarkState: Z_2<String>,
    val remarkErrorState: Z_2<String?>
) : Function0<Unit> {
    override operator fun invoke() {
        (focusManager as i0.k_2).b(8, false, true);
        // Both fields are validated before either is checked, so each error state updates even
        // when the other already failed.
        nameErrorState.value = SubPolygonBottomSheetFragmentKt.validateName(nameState.value);
        remarkErrorState.value = SubPolygonBottomSheetFragmentKt.validateRemark(remarkState.value);
        if (nameErrorState.value == null && remarkErrorState.value == null) {
            // Submission happens only when both error states are null; otherwise nothing is sent
            // and the errors remain set.
            onSubmit(D9.j_2.B0(nameState.value).toString(), D9.j_2.B0(remarkState.value).toString())
        }
    }
}
