/*
 * As the view is built, the view model gets its mode and is asked for the dropdown lists and, for
 * an existing lane, the stored form; observeStates writes each state back into the fields.
 * laneTypes and networkStrengths keep the lists so names shown can map to ids on save and back
 * when filling. save packs every field into one LaneSurveyFormEntity, and the success state then
 * notifies the map, runs the callback and closes.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentLaneSurveyFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getIdForName
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.getNameForId
import com.dravibex.fiverse.utils.setDropdownItems
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Form of a lane: the low- and mid-rise buildings along it, the counts of homes, shops, offices
 * and competitors, and the mobile network strength. A lane without an id is new and takes the
 * road segments it was drawn from. After a save the map (context) gets the lane's id; callback runs
 * after a save or a cancel.
 */
@AndroidEntryPoint
class LaneSurveyDialogFragment(
    private val context: Fragment? = null,
    private val startingNodeIds: ArrayList<Long> = arrayListOf(),
    private val laneId: Long? = null,
    private val userId: Int = -1,
    private val orderId: Int = 0,
    private val surveyTypeId: Int = -1,
    private val isSurveyor: Boolean = false,
    private val operationMode: Boolean = false,
    private val preSelectedLatLng: LatLng = LatLng(0.0, 0.0),
    private val callback: () -> Unit = {}
) : Hilt_LaneSurveyDialogFragment(R.layout.fragment_lane_survey_form) {

    // Set in onCreateView; the click handlers, the state collector and setUpDataInUI all run only
    // after that.
    private lateinit var binding: FragmentLaneSurveyFormBinding
    // Created through the default view model factory of the Hilt base class and scoped to this
    // fragment.
    private val viewModel: LaneSurveyViewModel by viewModels()
    // One list backs both the low and the mid lane type fields; each state carrying lane types
    // replaces it whole.
    private val laneTypes = mutableListOf<DropdownItem>()
    private val networkStrengths = mutableListOf<DropdownItem>()
    // Last stored form received. While null, save sends no id, no stored roads or remarks, and a
    // new creation time.
    private var laneSurveyFormEntity: LaneSurveyFormEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the form is given none of its arguments:
        // it has lost its lane, order, mode and the map it reports to, so it closes; the map's
        // lane card opens it anew.
        if (context == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLaneSurveyFormBinding.inflate(inflater, container, false)
        viewModel.setupMode(operationMode, isSurveyor, userId)
        viewModel.onEvent(LaneSurveyEvent.GetLaneSurveyLists)
        // Without a lane id nothing is loaded, and only location and time are filled.
        laneId?.let { viewModel.onEvent(LaneSurveyEvent.GetLaneSurvey(orderId, it, surveyTypeId)) }
        binding.etLocation.setText(preSelectedLatLng.formatLatLng())
        // Shows the current time until a loaded form supplies its own creation time.
        binding.etCreatedAt.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
        binding.etLowLaneType.setDropdownOnFocus(requireActivity())
        binding.etMidLaneType.setDropdownOnFocus(requireActivity())
        binding.etNetworkStrength.setDropdownOnFocus(requireActivity())
        // Without operation mode there is no Save button, and since the dialog is not cancelable,
        // Cancel is the only way to close it.
        binding.btnSave.visibility = if (operationMode) View.VISIBLE else View.GONE
        binding.btnSave.setOnClickListener { save() }
        binding.btnCancel.setOnClickListener {
            callback()
            dismiss()
        }
        observeStates()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(requireContext().getMinTouchSize())
        // Closes only through Cancel or a successful save, both of which run the callback.
        dialog?.setCancelable(false)
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collecting block is cancelled when the view drops below STARTED and launched
            // again each time it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.laneSurveyStates.collect { state ->
                    state.laneType?.let {
                        laneTypes.clear()
                        laneTypes.addAll(it)
                        // The fields list names only; save maps the chosen name back to an id
                        // through this same list.
                        binding.etLowLaneType.setDropdownItems(it.map { item -> item.name })
                        binding.etMidLaneType.setDropdownItems(it.map { item -> item.name })
                    }
                    state.mobilityNwType?.let {
                        networkStrengths.clear()
                        networkStrengths.addAll(it)
                        binding.etNetworkStrength.setDropdownItems(it.map { item -> item.name })
                    }
                    // Each state holding a form refills every field, so edits typed in the
                    // meantime are overwritten.
                    state.laneSurveyFormEntity?.let {
                        laneSurveyFormEntity = it
                        setUpDataInUI(it)
                    }
                    state.error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                    // The pair's first value is the lane id, passed to the map as text; the second
                    // is the message shown.
                    state.success?.let {
                        Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
                        // The map recolours the lane's roads before the callback clears the selection.
                        (context as? OnSaveFormActionInterface)?.onSaveFormAction(MapDrawablesType.LANE_SURVEY, startingNodeIds, it.first.toString(), preSelectedLatLng.formatLatLng())
                        callback()
                        dismiss()
                    }
                }
            }
        }
    }

    private fun setUpDataInUI(entity: LaneSurveyFormEntity) = with(binding) {
        // Ids become names only once their list has arrived; with an empty list these fields stay
        // untouched until a state carries both.
        if (laneTypes.isNotEmpty()) {
            entity.lowLaneType?.takeIf { it.isNotEmpty() }?.let { etLowLaneType.setText(etLowLaneType.getNameForId(laneTypes, it)) }
            entity.midLaneType?.takeIf { it.isNotEmpty() }?.let { etMidLaneType.setText(etMidLaneType.getNameForId(laneTypes, it)) }
        }
        if (networkStrengths.isNotEmpty()) {
            // The stored strength id is an Int and is looked up as its text, for example 3 as "3".
            entity.mobilityNwStrengthID?.let { etNetworkStrength.setText(etNetworkStrength.getNameForId(networkStrengths, it.toString())) }
        }
        // A null count gives an empty field, not the text "null"; 0 shows as "0".
        etLowUnitCount.setText(entity.lowUnitCount?.toString().orEmpty())
        etLowFloorCount.setText(entity.lowFloorCount?.toString().orEmpty())
        etLowHomePassCount.setText(entity.lowHomePassCount?.toString().orEmpty())
        etMidUnitCount.setText(entity.midUnitCount?.toString().orEmpty())
        etMidFloorCount.setText(entity.midFloorCount?.toString().orEmpty())
        etMidHomePassCount.setText(entity.midHomePassCount?.toString().orEmpty())
        etResidentialCount.setText(entity.residentialCount?.toString().orEmpty())
        etShopsCount.setText(entity.shopsCount?.toString().orEmpty())
        etOfficesCount.setText(entity.officesCount?.toString().orEmpty())
        etCompetitionCount.setText(entity.competitionCount?.toString().orEmpty())
        entity.createAtTimeMillis?.let { etCreatedAt.setText(Utility.formatEpochMillis(it)) }
    }

    private fun save() = with(binding) {
        // Read once so every stored value below comes from the same form.
        val stored = laneSurveyFormEntity
        // One timestamp serves as the fallback lane key, the fallback creation time and the update
        // time.
        val now = System.currentTimeMillis()
        // Looked up by the text shown; toIntOrNull below turns a non-numeric result into a null
        // id.
        val networkStrengthId = etNetworkStrength.getIdForName(networkStrengths, etNetworkStrength.text.toString())
        // roadIDs merges the stored roads with the starting nodes and drops repeats: stored [1, 2]
        // plus starting [2, 3] gives [1, 2, 3]. Each count is null when blank or not a whole
        // number, so "12" gives 12 and "" gives null. laneID prefers the argument, then the view
        // model's laneSurveyID. The creation time comes from the stored form when there is one.
        viewModel.onEvent(
            LaneSurveyEvent.SaveLaneSurvey(
                LaneSurveyFormEntity(
                    id = stored?.id,
                    orderID = orderId,
                    userID = userId,
                    // A new lane is keyed by the time it is first saved.
                    laneID = laneId ?: viewModel.laneSurveyID ?: now,
                    roadIDs = (stored?.roadIDs.orEmpty() + startingNodeIds).distinct(),
                    lowLaneType = etLowLaneType.getIdForName(laneTypes, etLowLaneType.text.toString()),
                    lowUnitCount = etLowUnitCount.text.toString().toIntOrNull(),
                    lowFloorCount = etLowFloorCount.text.toString().toIntOrNull(),
                    lowHomePassCount = etLowHomePassCount.text.toString().toIntOrNull(),
                    midLaneType = etMidLaneType.getIdForName(laneTypes, etMidLaneType.text.toString()),
                    midUnitCount = etMidUnitCount.text.toString().toIntOrNull(),
                    midFloorCount = etMidFloorCount.text.toString().toIntOrNull(),
                    midHomePassCount = etMidHomePassCount.text.toString().toIntOrNull(),
                    residentialCount = etResidentialCount.text.toString().toIntOrNull(),
                    shopsCount = etShopsCount.text.toString().toIntOrNull(),
                    officesCount = etOfficesCount.text.toString().toIntOrNull(),
                    competitionCount = etCompetitionCount.text.toString().toIntOrNull(),
                    mobilityNwStrengthID = networkStrengthId.toIntOrNull(),
                    mobileNetworkStrength = etNetworkStrength.text.toString(),
                    surveyTypeId = surveyTypeId,
                    createAtTimeMillis = stored?.createAtTimeMillis ?: now,
                    currentTimeMillis = now,
                    remarks = stored?.remarks
                )
            )
        )
    }
}
