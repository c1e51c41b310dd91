/*
 * Routes clicks for many screens through one View.OnClickListener class. Each instance holds a
 * target object and a kind number, and onClick casts the target to the type that kind expects
 * before handling the click. Most kinds forward to a static handler on the target's class or
 * simply dismiss a dialog or sheet. A few carry their own logic: the map setup readiness check,
 * the password visibility toggle, and opening the app-details settings screen. Kinds 0 to 25 have
 * explicit branches; any other value dismisses the dialog of a child-orders fragment.
 */
package app.ui.click

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.n_2
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserLoadStateAdapter
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrdersDialog
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionOptionsFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.LocationWarningBottomSheet
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup.InitialMapSetupBottomFragment
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnBoardingAdapter
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog
import com.dravibex.fiverse.utils.showMessage
import endicons.ClearTextIcon
import endicons.DropdownIcon
import endicons.PasswordToggleIcon
import logging.Logger
import navigation.NavigationHelper

/**
 * target and kind are fixed at construction. The clicked view is used only by the branches that
 * pass it on to a handler.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0, 1, 9, 10, 13, 15, 20, 21, 24 and 25 forward the click and its view to a
            // static handler on the target's class.
            0 -> LocationWarningBottomSheet.handleButtonClick(target as LocationWarningBottomSheet, view)
            1 -> CreateOrderBottomFragment.onSubmitClick(target as CreateOrderBottomFragment, view)
            2 -> {
                val fragment = target as InitialMapSetupBottomFragment
                // In kind 2, when the status text equals one particular string resource, the click
                // only logs an error and the sheet stays open.
                if (fragment.binding.statusText.text == fragment.getString(2132017971)) {
                    val tree = Logger.forest
                    tree.tag("InitialMapSetupBottomFragment")
                    tree.e("Some error occurred: Retry")
                } else {
                    val polygonFragment = fragment.polygonFragment
                    // The observers are read as nullable Ints. A null never equals 1 or 2, so a
                    // missing value counts as not ready in every check below.
                    val circleLoading = polygonFragment.circleLoadingObserver.d() as Int?
                    if (circleLoading == 1) {
                        val locationFetching = polygonFragment.userInitLocationFetchingObserver.d() as Int?
                        if (locationFetching == 1) {
                            when (polygonFragment.userInsideCircleObserver.d() as Int?) {
                                // A value of 0 only shows a waiting message.
                                0 -> fragment.showMessage(
                                    "Please wait while checking your location lie inside circle or not",
                                    false
                                )
                                1 -> {
                                    fragment.dismiss()
                                    // A value of 1 closes the setup sheet and opens the order
                                    // creation sheet on the activity's fragment manager.
                                    CreateOrderBottomFragment().show(
                                        fragment.requireActivity().supportFragmentManager,
                                        "CreateOrderBottomFragment"
                                    )
                                }
                                2 -> {
                                    // A value of 2 closes the sheet and navigates back.
                                    fragment.dismiss()
                                    NavigationHelper.findController(fragment).navigateBack()
                                }
                            }
                            return
                        }
                    }
                    // Leave the setup once either the circle or the location has reached state 2.
                    val circleState = polygonFragment.circleLoadingObserver.d() as Int?
                    if (circleState != 2) {
                        val locationState = polygonFragment.userInitLocationFetchingObserver.d() as Int?
                        if (locationState != 2) {
                            // This is reached only when neither value is 2. For example, circle 1
                            // with location 0 skips the block above and lands here, so the sheet
                            // stays open.
                            fragment.showMessage("Please wait for the circle and location to load", false)
                            return
                        }
                    }
                    fragment.dismiss()
                    NavigationHelper.findController(fragment).navigateBack()
                }
            }
            3 -> {
                // Kind 3 opens the system app-details settings page for this package, with
                // NEW_TASK added to the intent.
                val activity = target as com.chuckerteam.chucker.internal.ui.MainActivity
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                )
            }
            4 -> {
                val searchView = target as com.dravibex.fiverse.feature_search.presentation.SearchView
                // Kind 4 re-enables the search field before clearing the query.
                searchView.binding.searchField.isEnabled = true
                searchView.setQuery(null)
            }
            5 -> {
                val holder = target as OnBoardingAdapter.OnBoardingViewHolder
                // Kind 5 lifts the line limit on the description, redraws it, and hides the down
                // button.
                holder.binding.descriptionText.maxLines = Integer.MAX_VALUE
                holder.binding.descriptionText.invalidate()
                holder.binding.downButton.visibility = View.GONE
            }
            6 -> (target as FormPicturesFragment).requestCameraPermission()
            7 -> {
                // Kinds 7, 8 and 16 only dismiss the target.
                val fragment = target as com.dravibex.fiverse.surveyor.presentation.buildings.LegendsFragment
                fragment.dismiss()
            }
            8 -> {
                val sheet = target as com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
                sheet.dismiss()
            }
            9 -> CommercialBuildingFormFragment.onCancelClick(target as CommercialBuildingFormFragment, view)
            10 -> XfeFilters.onCancelClick(target as XfeFilters, view)
            11 -> {
                val picker = target as n_2
                picker.V.isEnabled = picker.l().d()
                picker.T.toggle()
                picker.I = if (picker.I != 1) 1 else 0
                picker.s(picker.T)
                picker.q()
            }
            12 -> {
                val fragment = target as com.dravibex.fiverse.surveyor.presentation.buildings.select_building.SelectBuildingFragment
                // Kind 12 runs the cancel callback, if one is set, before dismissing.
                fragment.onCancelled?.invoke()
                fragment.dismiss()
            }
            13 -> XfeUserListingDialogFragment.onHandleClick(target as XfeUserListingDialogFragment, view)
            // Kind 14 runs the adapter's retry callback and does not use the view.
            14 -> (target as UserLoadStateAdapter).onRetry.invoke()
            15 -> AssignLeadFragment.onBackClicked(target as AssignLeadFragment, view)
            16 -> {
                val fragment = target as com.dravibex.fiverse.surveyor.presentation.imagePreview.ImagePreviewFragment
                fragment.dismiss()
            }
            17 -> {
                val creator = target as ClearTextIcon
                // Kind 17 clears the text and refreshes the icon. Nothing happens when no edit
                // text is attached.
                val editText = creator.editText
                if (editText != null) {
                    editText.text?.clear()
                    creator.refreshIconState()
                }
            }
            18 -> (target as DropdownIcon).onIconClicked()
            19 -> {
                val helper = target as PasswordToggleIcon
                val edit = helper.editText
                if (edit != null) {
                    // Kind 19 switches the field between masked and plain text. The selection end
                    // is read before the switch and set again afterwards, so the cursor stays
                    // where it was. A negative value means there is no selection to restore.
                    val selection = edit.selectionEnd
                    // Only a password mask is removed. A null transformation or any other method
                    // is replaced by the password mask.
                    if (helper.editText?.transformationMethod is PasswordTransformationMethod) {
                        helper.editText.transformationMethod = null
                    } else {
                        helper.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        helper.editText.setSelection(selection)
                    }
                    helper.refreshIconState()
                }
            }
            20 -> UnSyncOrdersDialog.onCloseClicked(target as UnSyncOrdersDialog, view)
            21 -> UnSyncSurveyorDialog.onCloseClick(target as UnSyncSurveyorDialog, view)
            22 -> {
                val anchor = target as com.dravibex.fiverse.utils.maps.ShowPopUp
                // Kind 22 dismisses the popup window, which must already exist.
                anchor.popupWindow!!.dismiss()
            }
            // Kind 23 runs the captured function, ignoring both its result and the view.
            23 -> (target as Function0<*>).invoke()
            24 -> RaiseRequestFragment.onSubmitClick(target as RaiseRequestFragment, view)
            25 -> RequestPermissionOptionsFragment.onSubmitClick(target as RequestPermissionOptionsFragment, view)
            else -> {
                val fragment = target as com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersFragment
                // Any other kind dismisses the fragment's dialog if it has one.
                fragment.dialog?.dismiss()
            }
        }
    }
}
