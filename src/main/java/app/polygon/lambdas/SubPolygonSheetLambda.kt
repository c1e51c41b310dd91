/*
 * Re-enters the sub-polygon sheet composable with the captured UI states, sheet state, visibility
 * and dismiss callback.
 */
package app.polygon.lambdas

import R.b_2
import R.l_2
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragmentKt

/** Composable wrapper lambda body. */
class SubPolygonSheetLambda constructor(
    val subPolygonUiStates: List<Any>,
    val state: F7.g_2,
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
    val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(p0: l_2, p1: Int) {
        // The lowest bit of the captured flags is set before b_2.m, and the sheet receives that
        // result; p1 is ignored.
        val i = changedFlags or 1;
        val changedFlags = b_2.m(i);
        SubPolygonBottomSheetFragmentKt.SubPolygonSheet(subPolygonUiStates, state, isVisible, onDismiss, p0, changedFlags);
    }
}
