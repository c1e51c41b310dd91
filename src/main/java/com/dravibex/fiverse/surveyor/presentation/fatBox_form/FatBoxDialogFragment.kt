/*
 * Shows a dialog form for one FAT box record and saves it through FatBoxViewModel. onCreateView
 * reads the arguments first, passes the mode into the view model, then requests the three dropdown
 * lists and any stored record. Everything after that arrives through one observed state flow. The
 * lists are cached in this fragment because stored ids must be mapped to display names, so a
 * stored record is shown only once all three lists are loaded. Save maps the field text back to
 * ids, builds a FatFormEntity and sends SaveFatBox; a success state notifies both listeners and
 * dismisses the dialog.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentFatBoxDialogBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.FatDetailsModel
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getDialogWidthPercent
import com.dravibex.fiverse.utils.getIdForName
import com.dravibex.fiverse.utils.getNameForId
import com.dravibex.fiverse.utils.setDropdownItems
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FatBoxDialogFragment : Hilt_FatBoxDialogFragment(R.layout.fragment_fat_box_dialog) {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFatBoxDialogBinding
    private val fatBoxViewModel: FatBoxViewModel by viewModels()

    // List of data
    private val fatBoxes = mutableListOf<DropdownItem>()
    /**
     * These three lists hold the latest options from the view model and back the name-to-id
     * lookups used when showing and saving a record; a successful save empties them.
     */
    private val cables = mutableListOf<DropdownItem>()
    private val cablings = mutableListOf<DropdownItem>()

    /**
     * Receives the saved FAT box id and location after a successful save.
     */
    private var listener: OnSaveFormActionInterface? = null
    /**
     * Called with true after a successful save and with false on Cancel.
     */
    private var onDialogClose: ((Boolean) -> Unit)? = null
    fun setupDialogListener(listener: (Boolean) -> Unit) {
        onDialogClose = listener
    }

    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }


    //  Data to intialise the running fragment
    private var userId: Int = -1
    /**
     * These defaults apply only when the fragment has no arguments; with arguments, keys that are
     * missing fall back to the defaults passed to the getters in extractBundle.
     */
    private var orderId: String = ""
    private var fatBoxId: String = ""
    /**
     * Comes from a loaded record and is converted with toInt when saving; null leaves the entity
     * id null, as for a new entry.
     */
    private var fatBoxPrimaryKeyId: String? = null
    private var linkedMarker: List<LinkedMarker> = mutableListOf()
    private var isValidated: Boolean = false
    /**
     * Used for the location field and for the saved location when no stored record supplies one.
     */
    private var latLng: LatLng = LatLng(.0, .0)
    private var surveyTypeId: Int = -1
    /**
     * Stays true only when there are no arguments at all; with arguments but no EDIT_MODE key it
     * becomes false.
     */
    private var isEditMode: Boolean = true
    private var isSurveyor: Boolean = false
    private var sourceType: String = ""

    // Fat Box Details
    private var fatDetailsModel: FatDetailsModel? = null


    /**
     * The calls below must keep this order: setupMode and setUpUI read the fields that
     * extractBundle fills, and the hint and enable settings depend on isEditMode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fat_box_dialog, container, false)

        binding = FragmentFatBoxDialogBinding.bind(view)
        extractBundle()
        fatBoxViewModel.setupMode(isEditMode, isSurveyor, userId, orderId, surveyTypeId)
        setUpUI()
        observeStates()
        handleClicks()
        handleEditMode()
        handleACTVDoneClick()
        handleHints()

        return binding.root
    }



    /**
     * Copies the arguments into the fields; when arguments is null, every field keeps its declared
     * default.
     */
    private fun extractBundle() {
        val bundle = arguments
        if (bundle != null) {
            isEditMode = bundle.getBoolean(EDIT_MODE, false)
            userId = bundle.getInt(USER_ID)
            orderId = bundle.getString(ORDER_ID, "")
            fatBoxId = bundle.getString(ENTITY_ID, "")
            sourceType = bundle.getString(SOURCE, "")
            // From API 33 the typed getParcelable overload is used, and the untyped one below
            // that; a missing value becomes 0,0.
            latLng = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(LAT_LNG, LatLng::class.java) ?: LatLng(.0, .0) else bundle.getParcelable(LAT_LNG) ?: LatLng(.0, .0)
            isSurveyor = bundle.getBoolean(IS_SURVEYOR, false)
            surveyTypeId = bundle.getInt(SURVEY_TYPE_ID)
            val innerMarker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelableArrayList(INNER_MARKER, LinkedMarker::class.java) ?: arrayListOf() else bundle.getParcelableArrayList<LinkedMarker>(INNER_MARKER) ?: arrayListOf()
            // The inner markers go straight to the view model and are not kept in this fragment.
            fatBoxViewModel.innerMarker = innerMarker
        }
    }

    /**
     * Width is applied here because the dialog window exists by onStart; turning off cancel means
     * back presses and outside taps don't close it, so it closes through Cancel or a successful
     * save.
     */
    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(getDialogWidthPercent(requireContext()))
        dialog?.setCancelable(false)

    }


    /**
     * Runs after each list update, so the list that arrives last fills the form; it does nothing
     * until all three lists are present.
     */
    private fun getFatBoxDetails() {
        if (isFatBoxDetailsAvailable()) fatDetailsModel?.apply { setUpDataInUI(this) }
    }


    private fun setUpUI() {
        // The lists are requested before the record, and the record request uses the order, FAT
        // box and survey type ids from the arguments.
        fatBoxViewModel.onEvent(FatBoxEvent.GetFatBoxLists)
        fatBoxViewModel.onEvent(FatBoxEvent.GetFatBox(orderId, fatBoxId, surveyTypeId))
        //  Location
        val loc = latLng.formatLatLng()
        binding.tietLatLng.setText(loc)
        // Make all VIEW
        binding.etFatBoxType.inputType = 0 // EditorInfo.TYPE_NULL
        binding.etCableType.inputType = 0
        binding.etCablingLane.inputType = 0
    }


    /**
     * Reads the form and sends a save event; the view model's answer comes back as an error or
     * success state in observeStates.
     */
    private fun getValuesFromUI() {

        // Getting the data from UI
        val fatTypeId = getIdForName(binding.etFatBoxType, fatBoxes, binding.etFatBoxType.text.toString())
        val cableId = getIdForName(binding.etCableType, cables, binding.etCableType.text.toString())
        val cableLaneNo = getIdForName(binding.etCablingLane, cablings, binding.etCablingLane.text.toString())
        // The home pass count is saved as raw text without any check.
        val homePassCount = binding.tietHomePassCount.text.toString()

        // Fat form entity
        val fatModel = FatFormEntity(
            id = fatBoxPrimaryKeyId?.toInt(),
            orderID = orderId,
            fatID = fatBoxId,
            source = sourceType,
            linkedMarker = linkedMarker,
            isValidated = isValidated,
            fatBoxType = fatTypeId,
            cableType = cableId,
            cablingLane = cableLaneNo,
            homePassCount = homePassCount,
            latLng = fatDetailsModel?.latLng ?: "${latLng.latitude},${latLng.longitude}",
            surveyTypeId = surveyTypeId,
            createAtTimeMillis = fatDetailsModel?.createAtTimeMillis ?: System.currentTimeMillis(),
            currentTimeMillis = System.currentTimeMillis(),
            remarks = fatDetailsModel?.remarks ?: emptyList()
        )
        // A stored location string is kept in place of the passed one, which is otherwise written
        // as "lat,lng", for example 12.5,77.1. The creation time is kept from the stored record,
        // and the current time is always set to now.
        fatBoxViewModel.onEvent(FatBoxEvent.SaveFatBox(fatModel, surveyTypeId))
    }


    /**
     * Makes each of the three dropdown fields show its options when it receives focus.
     */
    private fun handleACTVDoneClick() {
        binding.etFatBoxType.setDropdownOnFocus(requireActivity())
        binding.etCableType.setDropdownOnFocus(requireActivity())
        binding.etCablingLane.setDropdownOnFocus(requireActivity())
    }


    private fun observeStates() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and starts again each
            // time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                fatBoxViewModel.fatDetailsStates.collect { state ->
                    // Setting up default datatime


                    state.fatDetailsModel?.apply {
                        // Keeps the record and its id, then requests the lists again so
                        // getFatBoxDetails runs once more now that fatDetailsModel is set.
                        fatBoxPrimaryKeyId = id
                        fatDetailsModel = this
                        fatBoxViewModel.onEvent(FatBoxEvent.GetFatBoxLists)
                    } ?: kotlin.run {
                        // With no stored record, both date fields show the current time as
                        // defaults for a new entry.
                        setUpDate()
                        setUpTime()
                    }

                    state.fatBoxType?.let {
                        // Replaces the list instead of adding to it, so repeated emissions don't
                        // create duplicate options.
                        if (fatBoxes.isNotEmpty()) fatBoxes.clear()
                        fatBoxes.addAll(it)
                        binding.etFatBoxType.setDropdownItems(it.map { it.name })
                        getFatBoxDetails() // Send the Details To UI
                    }

                    state.cableType?.let {
                        if (cables.isNotEmpty()) cables.clear()
                        cables.addAll(it)
                        binding.etCableType.setDropdownItems(it.map { it.name })
                        getFatBoxDetails() // Send the Details To UI
                    }

                    state.cablingLane?.let {
                        if (cablings.isNotEmpty()) cablings.clear()
                        cablings.addAll(it)
                        binding.etCablingLane.setDropdownItems(it.map { it.name })
                        getFatBoxDetails() // Send the Details To UI
                    }

                    // Copied into a new list and written into the entity on save.
                    state.linkedMarker?.let { linkedMarker = it.toList() }
                    state.isValidated?.let {
                        isValidated = it

                    }

                    // Error message
                    state.error?.let {
                        // Shown for every emission that carries an error.
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }

                    // Success message
                    state.success?.let {
                        // Sends the FAT box id as a one-element list of Long, along with the
                        // formatted location.
                        listener?.onSaveFormAction(
                            MapDrawablesType.FAT_VISION_PLANNING,
                            listOf(fatBoxId.toLong()),
                            null,
                            latLng.formatLatLng()
                        )
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        // Clearing the lists here means a later emission can't fill the form again
                        // before the dialog closes.
                        fatBoxes.clear()
                        cables.clear()
                        cablings.clear()
                        // Calling the Listener
                        onDialogClose?.invoke(true)
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * True only when all three lists are non-empty.
     */
    private fun isFatBoxDetailsAvailable() = fatBoxes.isNotEmpty() && cables.isNotEmpty() && cablings.isNotEmpty()

    /**
     * A field is filled only when its list is loaded and its stored id is present and not empty;
     * getNameForId turns the id into the name the dropdown shows.
     */
    private fun setUpDataInUI(it: FatDetailsModel) {
        if (fatBoxes.isNotEmpty()) it.fatTypeId?.apply {
            if (this.isNotEmpty()) binding.etFatBoxType.setText(getNameForId(binding.etFatBoxType, fatBoxes, it.fatTypeId))
        }
        if (cables.isNotEmpty()) it.cableType?.apply {
            if (this.isNotEmpty()) binding.etCableType.setText(getNameForId(binding.etCableType,cables, it.cableType))
        }
        if (cablings.isNotEmpty()) it.cablingLane?.apply {
            if (this.isNotEmpty()) binding.etCablingLane.setText(getNameForId(binding.etCablingLane,cablings, it.cablingLane))
        }
        it.homePassCount?.apply {
            if (isNotEmpty()) binding.tietHomePassCount.setText(it.homePassCount)
        }
        // Timber.tag applies only to the next log call, which is the debug line after it.
        Timber.tag("TAG")
        Timber.d("setUpDataInUI: $fatBoxes")
        // The dropdown options are set again so the fields still offer the full lists after
        // setText.
        binding.etFatBoxType.setDropdownItems(fatBoxes.map { it.name })
        binding.etCableType.setDropdownItems(cables.map { it.name })
        binding.etCablingLane.setDropdownItems(cablings.map { it.name })

        // Date
        it.createAtTimeMillis?.let {
            // Stored millis values are converted with toLong before formatting.
            binding.tietInitialDate.setText(Utility.formatEpochMillis(it.toLong()))
        }
        it.updateAtTimeMillis?.let {
            binding.tietFinalDate.setText(Utility.formatEpochMillis(it.toLong()))
        }
    }


    //  Default dates for a new entry
    private fun setUpDate() {
        // Fills the initial date field with the current time.
        binding.tietInitialDate.setText(
            Utility.formatEpochMillis(
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Fills the final date field, not a time field, with the current time.
     */
    private fun setUpTime() {
        binding.tietFinalDate.setText(
            Utility.formatEpochMillis(
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Tapping the end icon of the location field copies its text to the clipboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.btnSave.setOnClickListener { getValuesFromUI() }
        binding.btnCancel.setOnClickListener {
            onDialogClose?.invoke(false)
            dialog?.dismiss()
        }
        binding.tietLatLng.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable, and it may be null.
                val drawableEnd = binding.tietLatLng.compoundDrawables[2]
                // The tap counts only if it lands within the drawable's width from the right edge;
                // for example, with a field 600 px wide and a 48 px icon, x must be at least 552.
                if (drawableEnd != null && event.x >= (binding.tietLatLng.width - drawableEnd.bounds.width())) {
                    // Get text from layout
                    val latLngText = binding.til5.editText?.text.toString()

                    // Copy to clipboard
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("LatLng", latLngText)
                    clipboard.setPrimaryClip(clip)

                    // Show feedback
                    showFragmentToastMessage(this, "Location copied", false)
                    // Returning true consumes the tap, so the field doesn't also handle it as a
                    // normal touch.
                    return@setOnTouchListener true
                }
            }
            // Any other touch is left to the field's normal handling.
            false
        }

    }

    /**
     * In view mode the four inputs are disabled and Save is removed, so Cancel is the only way to
     * close the dialog.
     */
    private fun handleEditMode() {
        binding.til1.isEnabled = isEditMode // Fat Id
        binding.til2.isEnabled = isEditMode // Cable Id
        binding.til3.isEnabled = isEditMode // Cable Lane Id
        binding.til5.isEnabled = isEditMode // Location

        binding.btnSave.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }


    /**
     * In view mode the field hints are replaced with the id and location labels.
     */
    private fun handleHints() {
        if (!isEditMode) {
            val fatBoxLabel = getString(R.string.fat_id)
            binding.til1.hint = fatBoxLabel

            val cableLabel = getString(R.string.cable_type_id)
            binding.til2.hint = cableLabel

            val cableLaneLabel = getString(R.string.cable_lane_id)
            binding.til3.hint = cableLaneLabel

            val latLngLabel = getString(R.string.location)
            binding.til5.hint = latLngLabel
        }
    }


    /**
     * These are the argument keys read in extractBundle, plus a tag string.
     */
    companion object {
        const val TAG = "FatBoxDialogFragment"
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val SOURCE = "source"
        const val LAT_LNG = "latLng"
        const val IS_SURVEYOR = "isSurveyor"
        const val SURVEY_TYPE_ID = "surveyTypeId"
        const val INNER_MARKER = "innerMarker"
        const val EDIT_MODE = "editMode"
    }


}
