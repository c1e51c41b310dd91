/*
 * Shows one row per entry in boqFields and writes each edit straight into that entry, so the list
 * is the single source for row totals, the total cost field and the saved payload. onCreateView
 * wires the buttons, starts observing, rebuilds rows from entries the fragment already holds and
 * requests the form only when it holds none. A form from the view model replaces the list and
 * every row, then appends the field passed in the navigation arguments. Fields from the add dialog
 * and row removals change the list and the views together, and saving sends the list with the two
 * cost texts; a success message navigates back.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BoqItemLayoutBinding
import com.dravibex.fiverse.databinding.FragmentBoqFormBinding
import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto
import com.dravibex.fiverse.interfaces.BoqFieldAddClicked
import com.dravibex.fiverse.utils.afterTextChanged
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * BOQ rows of an order history entry: count and cost per unit give each row's total, the rows'
 * totals give the order's total cost. Custom rows come from AddNewFieldDialog and can be removed.
 * Saved as a draft or submitted; read-only when isEditable is false.
 */
@AndroidEntryPoint
class BoqFormFragment : Hilt_BoqFormFragment(R.layout.fragment_boq_form), BoqFieldAddClicked {

    private val args: BoqFormFragmentArgs by navArgs()
    private val boqFormViewModel: BoqFormViewModel by viewModels()
    private lateinit var binding: FragmentBoqFormBinding
    /**
     * Belongs to the fragment instance, not its view, so rows are rebuilt from it when the view is
     * recreated.
     */
    private val boqFields = mutableListOf<BoqFormDto>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoqFormBinding.inflate(inflater, container, false)
        binding.totalCost.costLabel.text = getString(R.string.total_cost)
        // Total cost is computed only, so the field cannot be edited even in editable mode.
        binding.totalCost.costInput.isEnabled = false
        binding.costPerHomePass.costLabel.text = getString(R.string.cost_per_home_pass)
        binding.costPerHomePass.costInput.isEnabled = args.isEditable
        binding.addFieldButton.isVisible = args.isEditable
        binding.saveDraftButton.isVisible = args.isEditable
        binding.submitButton.isVisible = args.isEditable
        binding.backButton.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.addFieldButton.setOnClickListener {
            AddNewFieldDialog(this).show(childFragmentManager, "AddNewFieldDialog")
        }
        binding.saveDraftButton.setOnClickListener { saveBoqForm(true) }
        binding.submitButton.setOnClickListener { saveBoqForm(false) }
        observeStates()
        boqFields.forEach { addRow(it) }
        // The form is fetched only when no entries are held, so edits kept in the list are not
        // overwritten by a refetch.
        if (boqFields.isEmpty()) {
            boqFormViewModel.onEvent(BoqFormUIEvent.GetBoqForm(args.orderId, args.orderHistoryId))
        }
        updateTotals()
        return binding.root
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives.
            boqFormViewModel.boqStates.collectLatest { state ->
                binding.progressBar.isVisible = state.isLoading
                state.boqForm?.let { form ->
                    boqFields.clear()
                    binding.boqListLayout.removeAllViews()
                    boqFields.addAll(form)
                    // The argument field is appended on every form state, with a random
                    // non-negative int as text in the second position and unparseable count or
                    // total texts read as 0.
                    args.newBoqField?.let { field ->
                        boqFields.add(
                            BoqFormDto(
                                field.costPerUnit, Random().nextInt(Int.MAX_VALUE).toString(),
                                field.fieldLabelName, field.modelGeneratedCount.toFloatOrNull() ?: 0f,
                                field.totalCost.toFloatOrNull() ?: 0f, field.userGivenCount, true
                            )
                        )
                    }
                    boqFields.forEach { addRow(it) }
                    updateTotals()
                }
                // A non-empty success message means the save went through: it is shown and the
                // screen closes.
                if (state.success.isNotEmpty()) {
                    showFragmentToastMessage(state.success, false)
                    NavHostFragment.findNavController(this@BoqFormFragment).navigateUp()
                }
                if (state.error.isNotEmpty()) showFragmentToastMessage(state.error, false)
            }
        }
    }

    private fun addRow(boqField: BoqFormDto) {
        val rowView = layoutInflater.inflate(R.layout.boq_item_layout, binding.boqListLayout, false)
        val itemBinding = BoqItemLayoutBinding.bind(rowView)
        itemBinding.firstLabel.text = boqField.fieldName
        // A null model count shows as empty text.
        itemBinding.secondLabel.text = boqField.modelGeneratedCount?.toString() ?: ""
        itemBinding.firstInput.setText(boqField.userGivenCount)
        itemBinding.secondInput.setText(boqField.costPerUnit)
        itemBinding.thirdLabel.text = boqField.totalCost?.toString() ?: ""
        itemBinding.firstInput.isEnabled = args.isEditable
        itemBinding.secondInput.isEnabled = args.isEditable
        itemBinding.firstInput.afterTextChanged {
            boqField.userGivenCount = it
            updateRowTotal(boqField, itemBinding)
        }
        itemBinding.secondInput.afterTextChanged {
            boqField.costPerUnit = it
            boqField.isCostPerUnitEdited = true
            updateRowTotal(boqField, itemBinding)
        }
        val removeIcon = rowView.findViewById<View>(R.id.boq_remove_icon)
        // Only custom rows can be removed, and only when the form is editable.
        removeIcon.isVisible = args.isEditable && boqField.customField == true
        removeIcon.setOnClickListener {
            onRemoveFieldClick(binding.boqListLayout, itemBinding.rootLayout, this, boqField, itemBinding, it)
        }
        binding.boqListLayout.addView(rowView)
    }

    private fun updateRowTotal(boqField: BoqFormDto, itemBinding: BoqItemLayoutBinding) {
        // Empty or unparseable texts count as 0: count "3" and cost "12.5" give 37.5, while count
        // "" gives 0.
        val count = boqField.userGivenCount?.toFloatOrNull() ?: 0f
        val costPerUnit = boqField.costPerUnit?.toFloatOrNull() ?: 0f
        boqField.totalCost = count * costPerUnit
        itemBinding.thirdLabel.text = boqField.totalCost.toString()
        updateTotals()
    }

    private fun updateTotals() {
        // Sums as Double and shows the result as a Float string, treating null totals as 0: rows
        // of 37.5 and 10 show "47.5".
        binding.totalCost.costInput.setText(boqFields.sumOf { (it.totalCost ?: 0f).toDouble() }.toFloat().toString())
    }

    private fun saveBoqForm(isDraft: Boolean) {
        boqFormViewModel.onEvent(
            BoqFormUIEvent.UpdateBoqForm(
                orderId = args.orderId,
                formList = boqFields.toList(),
                totalCost = binding.totalCost.costInput.text.toString(),
                costPerHomePass = binding.costPerHomePass.costInput.text.toString(),
                isDraft = isDraft
            )
        )
    }

    override fun onBoqFieldAddClicked(boqForm: BoqFormDto) {
        // Added without a refetch; a later form state rebuilds the list from the form and the
        // argument field only.
        boqFields.add(boqForm)
        addRow(boqForm)
        updateTotals()
    }

    companion object {
        @JvmStatic
        fun onRemoveFieldClick(
            listLayout: LinearLayout,
            rowView: ConstraintLayout,
            fragment: BoqFormFragment,
            boqField: BoqFormDto,
            itemBinding: BoqItemLayoutBinding,
            view: View
        ) {
            // Removes the row view and the first entry equal to boqField, then recomputes the
            // total.
            listLayout.removeView(rowView)
            fragment.boqFields.remove(boqField)
            fragment.updateTotals()
        }
    }
}
