/*
 * Adapts one DialogInterface.OnClickListener to several dialog button actions, chosen by kind,
 * with first and second holding that action's arguments. Kinds 0 and 1 hand the click to static
 * fragment handlers. Kind 2 opens a link and dismisses the dialog. Any other kind sets a shared
 * boolean and opens app settings.
 */
package app.surveyor

import android.content.Context
import android.content.DialogInterface
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment
import com.dravibex.fiverse.utils.openUrl
import com.dravibex.fiverse.utils.utilities.Utility
import kotlin.jvm.internal.Ref

class DialogClickAction(private val kind: Int, private val first: Any, private val second: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> SurveyorFragment.onMarkerLocationDialogPositive(first as SurveyorFragment, second as AddNwLayerType, dialog, which)
            1 -> HousingBuildingFormFragment.onDeleteTowerConfirmed(first as HousingBuildingFormFragment, second as TowerDataItem, dialog, which)
            2 -> {
                openUrl(first as Context, second as String)
                dialog.dismiss()
            }
            else -> {
                (first as Ref.BooleanRef).element = true
                Utility.openAppSettings(second as Context)
            }
        }
    }

}
