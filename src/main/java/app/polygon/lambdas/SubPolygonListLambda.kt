/*
 * Re-enters the sub-polygon list composable with the captured state, visibility, sheet state and
 * dismiss callback, supplying the composer it is given.
 */
package app.polygon.lambdas

import R.b_2
import R.l_2
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragmentKt
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonState

/** Composable wrapper lambda body. */
class SubPolygonListLambda constructor(
    val subPolygons: SubPolygonState,
    val isVisible: Boolean,
    val state: F7.g_2,
    val onDismiss: () -> Unit,
    flags: Int
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(p0: l_2, p1: Int) {
        // The list gets the value from b_2.m with a fixed 9, whatever flags the constructor
        // received; p1 is not read.
        val changedFlags = b_2.m(9);
        SubPolygonBottomSheetFragmentKt.SubPolygonList(subPolygons, isVisible, state, onDismiss, p0, changedFlags);
    }
}
