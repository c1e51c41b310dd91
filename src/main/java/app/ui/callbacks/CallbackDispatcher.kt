/*
 * Packs several unrelated one-argument callbacks into one class, with the branch chosen by the
 * kind fixed at construction. Each branch casts its argument to the type it expects, so a
 * mismatched argument throws ClassCastException. Branches that only log return Unit.
 */
package app.ui.callbacks

import Ba.c_2
import E2.I_2
import E2.l_2
import F9.y_2
import M1.b_2
import V2.a_2
import androidx.datastore.core.CorruptionException
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyItem
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog
import java.util.Locale
import kotlin.coroutines.CoroutineContext

// One-argument callback whose behaviour is selected by kind
class CallbackDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CreatePolygonFragment.onPolygonSubmitError2(p1 as I_2)
        1 -> {
            val element = p1 as CoroutineContext.Element
            // Passes the element through only when it is a y_2, otherwise null.
            if (element is y_2) element else null
        }
        2 -> SurveyorFragmentViewModel.syncLocalImage2(p1 as Boolean)
        3 -> {
            val e = p1 as CorruptionException
            // The exception is cast but otherwise ignored; the result is always b_2(true).
            b_2(true)
        }
        4 -> {
            val booleanValue = p1 as Boolean
            c_2.a.e(a_2.q("All image upload status: ", booleanValue))
            Unit
        }
        5 -> {
            val model = p1 as BuildingTypeModel
            Unit
        }
        6 -> UnSyncSurveyorDialog.onItemSelected(p1 as UnSyncSurveyItem)
        7 -> {
            if (p1 as Boolean) {
                c_2.a.l("IMAGE_SYNC_TASK")
                c_2.a.c("All images successfully synced.")
            } else {
                c_2.a.l("IMAGE_SYNC_TASK")
                c_2.a.e("Image sync failed.")
                // Only the false outcome touches l_2.b_3, and its value is discarded.
                l_2.b_3
            }
            Unit
        }
        else -> {
            // Any other kind capitalises the first character with Locale.ROOT, so "roof" becomes
            // "Roof". An empty string is returned as is.
            val s = p1 as String
            if (s.length > 0) {
                val s2 = s[0].toString()
                val s3 = s2.uppercase(Locale.ROOT)
                val s4 = s.substring(1)
                s3 + s4
            } else {
                ""
            }
        }
    }
}
