/*
 * Re-enters the sub-polygon item composable with the captured row data, callbacks and expansion
 * flag, passing through the composer argument it receives.
 */
package app.polygon.lambdas

import R.b_2
import R.l_2
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragmentKt

/** Composable wrapper lambda body. */
class SubPolygonItemLambda constructor(
    val index: Int,
    val polygonName: String,
    val polygonId: Long,
    val remark: String,
    val isSelected: Boolean,
    val onEditClick: () -> Unit,
    val onDeleteClick: (Long) -> Unit,
    val onSaveClick: (String, String) -> Unit,
    val onExpand: (Long) -> Unit,
    val onCollapse: (Long) -> Unit,
    val isExpanded: Boolean,
    val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(p0: l_2, p1: Int) {
        // The lowest bit is set on the captured flags before they go through b_2.m, and that
        // result, not the captured property, is what the item receives; the Int argument p1 is not
        // read.
        val i = changedFlags or 1;
        val changedFlags = b_2.m(i);
        SubPolygonBottomSheetFragmentKt.SubPolygonItem(index, polygonName, polygonId, remark, isSelected, onEditClick, onDeleteClick, onSaveClick, onExpand, onCollapse, isExpanded, p0, changedFlags);
    }
}
