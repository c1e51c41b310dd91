/*
 * Routes a view click inside a dialog by kind. Kind 0 goes to SurveyorFragment's handler and kind
 * 1 only closes the dialog. Every other kind goes to OrderDetailsFragment's handler, which gets
 * the dialog and the clicked view.
 */
package app.surveyor

import android.app.Dialog
import android.view.View
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserListAdapter
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment

class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> SurveyorFragment.onMarkerDetailsDialogClick(dialog, v)
            1 -> {
                UserListAdapter.ViewHolder.VIEW_TYPE
                // cancel runs any cancel listener before the dialog is dismissed.
                dialog.cancel()
            }
            else -> OrderDetailsFragment.onSummaryDialogCloseClick(dialog, v)
        }
    }

}
