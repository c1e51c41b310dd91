/*
 * Dispatches one of several surveyor and feasibility screen actions by kind. Target and extra hold
 * that action's two inputs and are cast to the types each branch expects. Kinds 1 to 3 forward to
 * surveyor fragment helpers, and kind 4 searches filter data. Any other kind refreshes feedback on
 * the user listing dialog.
 */
package app.polygon.lambdas

import R.Z_2
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.FilterFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import x4.r_2

/** Zero-argument thunk over two captured values; [kind] selects the action. */
class SurveyorActionLambda constructor(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function0<Any?> {

    /**
     * Shorthand for kind 3, storing the action as target and the fragment as extra, the order
     * branch 3 casts them back in.
     */
    constructor(fragment: SurveyorFragment, action: () -> Unit) : this(3, action, fragment)

    override operator fun invoke(): Any? {
        return when (kind) {
            // The holder is set to true before the callback runs, so the callback already sees the
            // new value if it reads it.
            0 -> {
                (target as () -> Unit).also {
                    (extra as Z_2<Boolean>).value = true;
                    it();
                }
                Unit
            }
            1 -> {
                SurveyorFragment.onDeleteLaneSurveyConfirmed(target as r_2, extra as SurveyorFragment)
            }
            2 -> {
                SurveyorFragment.onBuildingTypeSelected(target as CurrentSurveyorProgressData, extra as SurveyorFragment)
            }
            3 -> SurveyorFragment.forwardShowMissingLayerWarning(extra as SurveyorFragment, target as () -> Unit)
            4 -> {
                (target as FilterFragment).let {
                    val filterData = it.filterData
                    (extra as String?).let { text ->
                        val filteredList = filterData.data.filter {
                            // Every entry is tested against the search text, with null treated as
                            // an empty string.
                            D9.j_2.Z(it, text ?: "", true)
                        }

                        // Local matches only refresh the adapter. With no match, an empty search
                        // text does nothing, while null text still reaches the server request as
                        // null rather than an empty string.
                        if (filteredList.isNotEmpty()) {
                            it.filterListAdapter.updateData(filteredList)
                        } else if (text == null || text.length != 0) {
                            // Nothing matched locally: query the server for the current tab
                            val viewModel: XfeFiltersViewModel = it.viewModel()
                            val data = it.filterData
                            viewModel.updatePagingRequest(data.tabName, null, text)
                            val current = it.filterData
                            // Each branch also compares the exact tab name, so a hash match alone
                            // never fetches. Any other tab still has its paging request updated,
                            // but nothing is fetched.
                            when (current.tabName.hashCode()) {
                                1542081499 -> {
                                    // The three fetches differ only in one flag: circle sets the
                                    // first, town the second and grid the third, and the sixth is
                                    // true in each.
                                    if (current.tabName == "Circle Name") it.viewModel().fetchFilterData(true, false, false, false, false, true)
                                }

                                96034649 -> {
                                    if (current.tabName == "Town Name") it.viewModel().fetchFilterData(false, true, false, false, false, true)
                                }

                                1951957045 -> {
                                    if (current.tabName == "Grid Id") it.viewModel().fetchFilterData(false, false, true, false, false, true)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            else -> XfeUserListingDialogFragment.onFeedbackRefresh(target as XfeUserListingDialogFragment, extra as String)
        }
    }
}
