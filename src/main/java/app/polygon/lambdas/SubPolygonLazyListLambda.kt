/*
 * Fills a lazy list scope with one indexed entry per captured sub-polygon UI state. It builds key,
 * content-type and item-content adapters over the same list and bundles them into one interval. It
 * then appends that interval to the scope's interval store and advances the stored item count by
 * the list size.
 */
package app.polygon.lambdas

import F9.v_2
import R.Z_2
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.`SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$1`
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.`SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$2`
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.`SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$3`

/** LazyColumn content: adds one indexed item per sub-polygon UI state. */
class SubPolygonLazyListLambda constructor(
    val subPolygonUiStates: List<Any>,
    val isVisible: Boolean,
    val state: F7.g_2,
    val onDismiss: () -> Unit,
    val expandedSubPolygonId: Z_2<Long?>
) : Function1<D.f_2, Unit> {
    override operator fun invoke(p0: D.f_2) {
        val keyLambda = v_2(4)
        val size = subPolygonUiStates.size
        val keyAdapter = `SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$1`(keyLambda, subPolygonUiStates)
        val contentTypeAdapter = `SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$2`(subPolygonUiStates)
        // Every row built from this list shares the same visibility flag, sheet state, dismiss
        // callback and expanded-id holder.
        val itemContent = `SubPolygonBottomSheetFragmentKt$SubPolygonList$1$1$invoke$lambda$6$$inlined$itemsIndexed$default$3`(subPolygonUiStates, isVisible, state, onDismiss, expandedSubPolygonId)
        val composableContent = Z.e_2(-1091073711, itemContent, true)
        val interval = N2.k_2(keyAdapter, contentTypeAdapter, composableContent, 2)
        val intervals = p0.a
        // The negative-size check runs before anything is appended; an empty list skips the
        // append, leaving the count and interval store untouched.
        if (size < 0) {
            A.a_2.a("size should be >=0")
        }
        if (size != 0) {
            // Append a new interval starting at the current item count
            val newInterval = E.g_2(intervals.a, size, interval)
            // The interval was created at the count before this increase: with 3 items already
            // present and 5 states, it starts at 3 and the count becomes 8.
            intervals.a += size
            (intervals.b as T.e_2<Any?>).b(newInterval)
        }
    }
}
