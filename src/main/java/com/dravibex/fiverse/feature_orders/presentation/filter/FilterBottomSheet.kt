/*
 * Lets the user narrow the order list and reports the result through the OrderFilterButtonClicked
 * given to the constructor, starting from the FilterModel passed in. Picked dates are held in
 * fromDate and toDate, while status and circle choices exist only as the chips' checked state and
 * are read back when Apply is pressed. Creating the view requests both lists; each state the view
 * model emits toggles the spinners and rebuilds whichever chip groups have data.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.databinding.BottomSheetFilterBinding
import com.dravibex.fiverse.feature_orders.domain.model.FilterModel
import com.dravibex.fiverse.interfaces.OrderFilterButtonClicked
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Order filter sheet: status and circle lists from FilterViewModel, a date range, and apply /
 * reset, which hand the resulting FilterModel to the order screen.
 */
@AndroidEntryPoint
class FilterBottomSheet(
    private val orderButtonClicked: OrderFilterButtonClicked? = null,
    private val filterModel: FilterModel = FilterModel()
) : Hilt_FilterBottomSheet() {

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    private lateinit var binding: BottomSheetFilterBinding

    /**
     * Scoped to this sheet instance, so a new sheet gets a new view model.
     */
    private val filterViewModel: FilterViewModel by viewModels()

    /**
     * Seeded from the incoming filter and overwritten by a pick, so Apply sends an untouched date
     * unchanged, null included.
     */
    private var fromDate: String? = filterModel.fromDate
    private var toDate: String? = filterModel.toDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the sheet has lost the order screen it
        // reports to, so it closes; the screen's filter button opens it anew.
        if (orderButtonClicked == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFilterBinding.inflate(inflater, container, false)
        binding.fromDateText.text = fromDate
        binding.toDateText.text = toDate
        // Each picker writes both the label and the matching field, so Apply sends exactly what
        // the labels show.
        binding.fromDateText.setOnClickListener { pickDate(binding.fromDateText) { fromDate = it } }
        binding.toDateText.setOnClickListener { pickDate(binding.toDateText) { toDate = it } }
        binding.applyButton.setOnClickListener {
            // Only the first checked circle is sent, so the filter carries at most one. An empty
            // status selection becomes null rather than an empty list, and copy keeps the
            // remaining fields, such as the search keyword.
            orderButtonClicked?.onApplyButtonClicked(
                filterModel.copy(
                    historyStatus = checkedTags(binding.statusChipGroup).ifEmpty { null },
                    circle = checkedTags(binding.circleChipGroup).firstOrNull(),
                    fromDate = fromDate,
                    toDate = toDate
                )
            )
            dismiss()
        }
        binding.resetButton.setOnClickListener {
            // Reset keeps only the search keyword; every other field takes FilterModel's defaults.
            orderButtonClicked?.onResetButtonClicked(FilterModel(searchKeyword = filterModel.searchKeyword))
            dismiss()
        }
        observeStates()
        // Both lists are requested each time the view is created, after collection has been
        // launched.
        filterViewModel.onEvent(FilterUIEvent.TriggerStatusList)
        filterViewModel.onEvent(FilterUIEvent.TriggerCircleList)
        return binding.root
    }

    private fun observeStates() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and no
        // longer touches binding.
        viewLifecycleOwner.lifecycleScope.launch {
            filterViewModel.filterStates.collect { state ->
                binding.statusProgress.isVisible = state.isStatusDataLoading
                binding.circleProgress.isVisible = state.isCircleDataLoading
                // If the group already has chips, which means this is a later emission, the
                // current checks carry into the rebuild; on the first fill the incoming statuses
                // are preselected. Example: with historyStatus [A] and the user also checking B, a
                // re-emitted list is rebuilt with A and B checked.
                state.statusList?.let { list ->
                    fillChips(binding.statusChipGroup, list.map { it.code to it.name },
                        if (binding.statusChipGroup.childCount > 0) checkedTags(binding.statusChipGroup) else filterModel.historyStatus)
                }
                state.circlesList?.let { list ->
                    fillChips(binding.circleChipGroup, list.map { it.id to it.name },
                        if (binding.circleChipGroup.childCount > 0) checkedTags(binding.circleChipGroup) else listOf(filterModel.circle))
                }
                // Shown on every emission that carries a non-empty message.
                if (state.message.isNotEmpty()) showFragmentToastMessage(state.message, false)
            }
        }
    }

    /**
     * Rebuilds the group from scratch. Each chip shows its name, or its code when the name is
     * null, keeps the code as its tag, and starts checked only if that code is in selected; a null
     * selected leaves every chip unchecked.
     */
    private fun fillChips(group: ChipGroup, items: List<Pair<String?, String?>>, selected: List<String?>?) {
        group.removeAllViews()
        items.forEach { (code, name) ->
            group.addView(Chip(requireContext()).apply {
                text = name ?: code
                tag = code
                isCheckable = true
                isChecked = selected?.contains(code) == true
            })
        }
    }

    /**
     * Reads the codes back from the checked chips' tags, skipping any tag that is not a String,
     * such as a null code.
     */
    private fun checkedTags(group: ChipGroup): List<String> =
        group.checkedChipIds.mapNotNull { group.findViewById<Chip>(it)?.tag as? String }

    /**
     * Opens preset to today rather than to the field's current value. Calendar months start at
     * zero, hence month + 1, so month index 0 is written as 01, and the result is zero-padded
     * year-month-day.
     */
    private fun pickDate(target: TextView, onPicked: (String) -> Unit) {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            target.text = date
            onPicked(date)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
