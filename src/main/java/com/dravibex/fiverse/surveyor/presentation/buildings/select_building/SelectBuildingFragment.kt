/*
 * Shows the building type names passed in the arguments under "building_types" in a dropdown, and
 * hands the chosen model to onBuildingSelected or calls onCancelled when the cancel button is
 * pressed; either way the dialog is dismissed first. The list is read in onCreate, before
 * onCreateView builds the adapter from it. onStart turns off back-press and outside-touch
 * cancelling, so only these two paths close the dialog.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.select_building

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentSelectBuildingBinding
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.getMinTouchSize

class SelectBuildingFragment : DialogFragment(R.layout.fragment_select_building) {

    /**
     * Stays empty when no arguments or no list were supplied, which leaves the dropdown without
     * entries.
     */
    private var buildingTypes: List<BuildingTypeModel> = emptyList()
    private lateinit var binding: FragmentSelectBuildingBinding

    /**
     * Both callbacks default to no-op lambdas, so a caller sets only the ones it needs; they are
     * nullable, and the safe-call invocations skip them if set to null.
     */
    var onBuildingSelected: ((BuildingTypeModel) -> Unit)? = {}
    var onCancelled: (() -> Unit)? = {}

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            buildingTypes = args.getParcelableArrayList("building_types") ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelectBuildingBinding.inflate(inflater, container, false)

        val names = buildingTypes.map { it.name }
        binding.buildingNameActv.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                names
            )
        )

        binding.buildingNameActv.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.buildingNameActv.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onBuildingSelected?.invoke(buildingTypes[position])
        }

        binding.cancel.setOnClickListener {
            dismiss()
            onCancelled?.invoke()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(requireContext().getMinTouchSize())
        dialog?.setCancelable(false)
    }
}
