/*
 * Shows a non-cancelable dialog form for viewing or editing the details of one house pin at a
 * given location. On creation it reads its arguments, sets up the view model, asks it to load the
 * pin, and collects the view model's state, which supplies the three dropdown lists, the stored
 * pin, errors and a success message. Saving validates the fields, turns the dropdown names back
 * into ids using the stored lists, and sends an add event. A later success state notifies the save
 * listener and the close callback, then dismisses the dialog. Whenever floors, units per floor or
 * buildings change, total units is recomputed as their product.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentHousePinFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.HousePinModel
import com.dravibex.fiverse.utils.addAfterTextChangedListener
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getIdForName
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.getNameForId
import com.dravibex.fiverse.utils.setDropdownItems
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import com.dravibex.fiverse.utils.validateAutoCompleteTextView
import com.dravibex.fiverse.utils.validateTextInput
import com.dravibex.fiverse.utils.validator.rules.EmptyTextRule
import com.dravibex.fiverse.utils.validator.rules.ZeroIntTextRule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HousePinFormFragment : Hilt_HousePinFormFragment(R.layout.fragment_house_pin_form) {

    private lateinit var binding: FragmentHousePinFormBinding
    private val viewModel: HousePinViewModel by viewModels()

    /**
     * These hold the items of the latest non-null list from the state. They let each dropdown's
     * shown name be mapped back to an id on save, and a stored id be mapped to a name on load.
     */
    private val buildingType = mutableListOf<DropdownItem>()
    private val residentialBuildingType = mutableListOf<DropdownItem>()
    private val constructionStatusType = mutableListOf<DropdownItem>()
    /**
     * When arguments exist, extractBundle overwrites these fields. getInt returns 0 for a missing
     * user or survey type id, so the -1 defaults only hold when there are no arguments.
     */
    private var userId: Int = -1
    private var orderId:String=""
    /**
     * Taken from the loaded pin's id and sent with the save event.
     */
    private var housePinPrimaryId:String?=null
    private var housePinId:Long=-1L
    private var surveyTypeId=-1
    private var housePinModel: HousePinModel?=null
    private var sourceType: String=""
    private var isSurveyor: Boolean=false
    /**
     * Starts true, but becomes false when arguments exist without the edit flag, because
     * getBoolean defaults to false there.
     */
    private var isEditMode = true
    private var latLng:LatLng = LatLng(0.0,0.0)
    private var listener:OnSaveFormActionInterface?=null
    /**
     * Called with true and the parsed total units after a successful save, or with false and null
     * when the cancel button closes the dialog.
     */
    private var onDialogClose: ((managed: Boolean,previousFloors:Int?) -> Unit)? = null
    /**
     * Holds the last product computed by onHomePassCountUpdate; that value is also written into
     * the total units field.
     */
    var homepassCount =0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: extractBundle must fill the fields before setupMode and the load
        // event in setUpUI read them, and the state collector starts before the edit-mode and
        // dropdown setup run.
        binding = FragmentHousePinFormBinding.inflate(inflater, container, false)
        extractBundle()
        viewModel.setupMode(isEditMode, isSurveyor, userId)
        setUpUI()
        observeStates()
        handleClicks()
        handleEditMode()
        handleACTVDoneClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(this, requireContext().getMinTouchSize())
        // Because the dialog is not cancelable, it closes only through the cancel button or a
        // successful save.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextChangeListener()
    }

    private fun extractBundle() {
        arguments?.let {
            isEditMode = it.getBoolean(EDIT_MODE, false)
            userId = it.getInt(USER_ID)
            orderId = it.getString(ORDER_ID,"")
            housePinId = it.getLong(ENTITY_ID, -1L)
            sourceType = it.getString(SOURCE,"")
            // The location argument is required; the non-null assertion throws if it is absent.
            latLng = it.getParcelable(LAT_LNG)!!
            isSurveyor = it.getBoolean(IS_SURVEYOR,false)
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    /** Handle button clicks */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.saveDetails.setOnClickListener {
            Timber.tag("HousePinFormFragmentABC")
            Timber.d("Save Details Clicked total Units value ${binding.editTextHousePinsTotalUnits.text.toString().toIntOrNull()}")
            // validator checks every rule so that all fields show their errors at once. The add
            // event is sent only when all checks pass, and the dialog stays open until a success
            // state arrives.
            if (validator()) {
                // housePinPrimaryId stays null until details have loaded.
                viewModel.onEvent(
                    HousePinEvent.AddHousePinDetails(
                        housePinPrimaryId = housePinPrimaryId,
                        orderId =orderId,
                        housePinId =housePinId,
                        surveyTypeId = surveyTypeId,
                        buildingName = binding.editTextHousePinsBuildingName.text.toString(),
                        buildingTypeId = binding.buildingTypeACTV.getIdForName(
                            list = buildingType,
                            type = binding.buildingTypeACTV.text.toString()
                        ),
                        buildingAddress = binding.editTextHousePinsAddress.text.toString(),
                        noOfBuildings = binding.editTextHousePinsNoOfBuildings.text.toString(),
                        residentialBuildingTypeId = binding.residentialBuildingTypeACTV.getIdForName(
                            list = residentialBuildingType,
                            type = binding.residentialBuildingTypeACTV.text.toString()
                        ),
                        floorCount = binding.editTextHousePinsTotalFloors.text.toString().toIntOrNull(),
                        constructionStatusId = binding.constructionStatusACTV.getIdForName(
                            list = constructionStatusType,
                            type = binding.constructionStatusACTV.text.toString()
                        ),
                        unitsPerFloor = binding.editTextHousePinsUnitsPerFloor.text.toString().toIntOrNull(),
                        totalUnits = binding.editTextHousePinsTotalUnits.text.toString().toIntOrNull(),
                        latLng = "${latLng.latitude},${latLng.longitude}",

                        )
                )
            }
        }
        binding.buttonNegative.setOnClickListener {
            onDialogClose?.invoke(false,null)
            dismiss()
        }
        binding.editTextHousePinsLatLng.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                // right-side drawable.
                val drawableEnd = 2
                val drawable: Drawable? = binding.editTextHousePinsLatLng.compoundDrawables[drawableEnd]
                // Example: with a field 600 px wide and a 48 px drawable, a release at x 552 or
                // more copies the text. Returning true consumes that event; every other touch
                // returns false and gets normal handling.
                if (drawable != null) {
                    // Only a tap on the end drawable copies the location
                    if (event.x >= (binding.editTextHousePinsLatLng.width - drawable.bounds.width())) {
                        val textToCopy = binding.tilHousePinsLatLng.editText?.text.toString()
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("LatLng", textToCopy))
                        showFragmentToastMessage("Location copied", false)
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Picking a building type shows or hides the residential type field.
        binding.buildingTypeACTV.setOnItemClickListener { _, _, _, _ ->
            updateVisibility()
        }
    }

    private fun handleACTVDoneClick() {
        binding.buildingTypeACTV.setDropdownOnFocus(this.requireActivity())
        binding.residentialBuildingTypeACTV.setDropdownOnFocus(this.requireActivity())
        binding.constructionStatusACTV.setDropdownOnFocus(this.requireActivity())

    }

    /** Enable/Disable editing based on mode */
    private fun handleEditMode() {
        // In view mode every input is disabled and save is hidden, so the add event can only be
        // sent in edit mode. The location field stays enabled so its copy icon still works.
        binding.tilBuildingType.isEnabled = isEditMode
        binding.tilResidentialBuildingType.isEnabled = isEditMode
        binding.tilConstructionStatus.isEnabled = isEditMode
        binding.tilHousePinsBuildingName.isEnabled = isEditMode
        binding.tilHousePinsAddress.isEnabled = isEditMode
        binding.tilHousePinsNoOfBuildings.isEnabled = isEditMode
        binding.tilHousePinsTotalFloors.isEnabled = isEditMode
        binding.tilHousePinsUnitsPerFloor.isEnabled = isEditMode
        binding.tilHousePinsTotalUnits.isEnabled = isEditMode
        binding.saveDetails.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    /** Observe ViewModel state changes */
    private fun observeStates() {
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.housePinStates.collectLatest { state ->
                Timber.tag("PoleDetailsFragment")
                Timber.d("HousePinState: %s", state)

                // A loaded pin supplies the id used on save. Without one, both timestamp fields
                // show the current time, as for a new pin.
                state.housePinDetails?.let {
                    housePinPrimaryId=it.id
                    housePinModel=it
                }?: run {
                    val formattedDate = Utility.formatEpochMillis(System.currentTimeMillis())

                    binding.editTextCreatedAtTimeMillis.setText(formattedDate)
                    binding.editTextUpdatedAtTimeMillis.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                }

                // Each non-null list replaces the stored items and the dropdown names; a null list
                // leaves the previous items in place.
                state.buildingType?.let { list ->
                    if (buildingType.isNotEmpty()) buildingType.clear()
                    buildingType.addAll(list)
                    binding.buildingTypeACTV.setDropdownItems(items = list.map { it.name })
                }

                state.residentialBuildingType?.let { list ->
                    if (residentialBuildingType.isNotEmpty()) residentialBuildingType.clear()
                    residentialBuildingType.addAll(list)
                    binding.residentialBuildingTypeACTV.setDropdownItems(items = list.map { it.name })
                }

                state.constructionStatusType?.let { list ->
                    if (constructionStatusType.isNotEmpty()) constructionStatusType.clear()
                    constructionStatusType.addAll(list)
                    binding.constructionStatusACTV.setDropdownItems(items = list.map { it.name })
                }

                state.error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }

                // The listener receives the pin id and the formatted location. Then the close
                // callback gets the total units currently in the field, and the dialog is
                // dismissed.
                state.success?.let {
                    // Survey type 1 is marketing, everything else is planning
                    val mapDrawablesType:MapDrawablesType=if (surveyTypeId==1) MapDrawablesType.HOUSE_PIN_MISSING_MARKETING else MapDrawablesType.HOUSE_PIN_MISSING_PLANNING
                    listener?.let {
                        it.onSaveFormAction(mapDrawablesType, listOf(housePinId), null, latLng.formatLatLng())
                    }
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    Timber.tag("HousePinFormFragmentABC")
                    Timber.d("On Success Save Details Clicked total Units value ${binding.editTextHousePinsTotalUnits.text.toString().toIntOrNull()}")
                    onDialogClose?.invoke(true,binding.editTextHousePinsTotalUnits.text.toString().toIntOrNull())
                    dialog?.dismiss()
                }

                // Runs on every state emission without an error, so each such emission resets the
                // fields to the stored model. It also fills the dropdown names once the lists
                // arrive on a later emission.
                housePinModel?.takeIf { state.error == null }?.let {
                    Timber.tag("DefaultValueCheck")
                    Timber.d("HousePinModel is ${it.noOfBuildings}")
                    setUpDataInUI(it)
                }



            }
        }
    }
    fun setUpDataInUI(housePinModel: HousePinModel) {

        // An id is turned into a name only when both the id and its list are present. Otherwise
        // the dropdown text is left as it is until a later call.
        housePinModel.buildingTypeId.takeIf { !it.isNullOrEmpty() && buildingType.isNotEmpty() }?.let {
            binding.buildingTypeACTV.setText(
                binding.buildingTypeACTV.getNameForId(list = buildingType, id = it)
            )
        }

        housePinModel.residentialBuildingTypeId.takeIf { !it.isNullOrEmpty() && residentialBuildingType.isNotEmpty() }?.let {
            binding.residentialBuildingTypeACTV.setText(
                binding.residentialBuildingTypeACTV.getNameForId(list = residentialBuildingType, id = it)
            )
            // The residential field's visibility is refreshed here only when a residential id is
            // set.
            updateVisibility()

        }

        housePinModel.constructionStatusId.takeIf { !it.isNullOrEmpty() && constructionStatusType.isNotEmpty() }?.let {
            binding.constructionStatusACTV.setText(
                binding.constructionStatusACTV.getNameForId(list = constructionStatusType, id = it)
            )
        }

        Timber.tag("TAG")
        Timber.d("setUpDataInUI buildingType:  ${buildingType}")
        Timber.tag("TAG")
        Timber.d("setUpDataInUI residentialBuildingType: ${residentialBuildingType}")
        Timber.tag("TAG")
        Timber.d("setUpDataInUI constructionStatusType: ${constructionStatusType}")
        // Dropdown items are set again from the stored lists after their text has been set.
        binding.buildingTypeACTV.setDropdownItems(items = buildingType.map { it.name })
        binding.residentialBuildingTypeACTV.setDropdownItems(items = residentialBuildingType.map { it.name })
        binding.constructionStatusACTV.setDropdownItems(items = constructionStatusType.map { it.name })



        // Setting buildings, floors and units per floor fires the text-change listeners once they
        // are attached, and those listeners recompute total units. Total units is written after
        // them, so the stored value is what remains.
        housePinModel.noOfBuildings?.let {
            binding.editTextHousePinsNoOfBuildings.setText(it)
        }
        binding.editTextHousePinsBuildingName.setText(housePinModel.buildingName)
        binding.editTextHousePinsAddress.setText(housePinModel.buildingAddress)

        housePinModel.floorCount?.let {
            binding.editTextHousePinsTotalFloors.setText(it.toString())
        }

        housePinModel.unitsPerFloor?.let {
            binding.editTextHousePinsUnitsPerFloor.setText(it.toString())
        }

        housePinModel.totalUnits?.let {
            binding.editTextHousePinsTotalUnits.setText(it.toString())
        }

        housePinModel.createAtTimeMillis?.let {
            binding.editTextCreatedAtTimeMillis.setText(Utility.formatEpochMillis(it))
        }

        housePinModel.updateAtTimeMillis?.let {
            binding.editTextUpdatedAtTimeMillis.setText(Utility.formatEpochMillis(it))
        }
    }



    /**
     * Skips only when all three inputs are empty; any empty or non-numeric input counts as 1. For
     * example, 4 floors, 3 units per floor and an empty buildings field give 4 × 3 × 1 = 12.
     */
    private fun onHomePassCountUpdate(){
        if (binding.editTextHousePinsTotalFloors.text.toString().isEmpty()
            && binding.editTextHousePinsUnitsPerFloor.text.toString().isEmpty()
            && binding.editTextHousePinsNoOfBuildings.text.toString().isEmpty()) return

        homepassCount =
            (binding.editTextHousePinsTotalFloors.text.toString().toIntOrNull()?:1)*(binding.editTextHousePinsUnitsPerFloor.text.toString().toIntOrNull()?:1)*(binding.editTextHousePinsNoOfBuildings.text.toString().toIntOrNull()?:1)
        // Total units has no listener of its own, so writing it here does not trigger another
        // recomputation.
        binding.editTextHousePinsTotalUnits.setText(homepassCount.toString())


    }

    /** Set initial UI state */
    private fun setUpUI() {

        // Requests the stored pin; the result arrives through the state collected in
        // observeStates.
        viewModel.onEvent(
            HousePinEvent.GetHousePinDetails(
                surveyTypeId = surveyTypeId,
                orderId=orderId,
                housePinId = housePinId
            )
        )
        binding.editTextHousePinsLatLng.setText(latLng.formatLatLng())

    }

    /**
     * Attached in onViewCreated, after onCreateView has set up the fields and started loading.
     */
    private fun setTextChangeListener(){
        binding.editTextHousePinsNoOfBuildings.addAfterTextChangedListener {
            onHomePassCountUpdate()
        }
        binding.editTextHousePinsUnitsPerFloor.addAfterTextChangedListener {
            onHomePassCountUpdate()
        }
        binding.editTextHousePinsTotalFloors.addAfterTextChangedListener {
            onHomePassCountUpdate()
        }
    }

    /** Show/Hide Residential Building Type depending on Building Type */
    private fun updateVisibility() {
        // Compares the displayed name with this literal text, so the field appears only when
        // exactly that name is chosen.
        if (binding.tilBuildingType.editText?.text.toString() == "Residential Building") {
            binding.tilResidentialBuildingType.visibility = View.VISIBLE
        } else {
            binding.tilResidentialBuildingType.visibility = View.GONE
        }
    }

    /** Check if input is valid */
    private fun validator(): Boolean {
        // Each result is stored before they are combined, so every field is checked and marks its
        // own error instead of stopping at the first failure.
        val validateNoOfBuildings=binding.editTextHousePinsNoOfBuildings.validateTextInput(listOf(
            EmptyTextRule(),
            ZeroIntTextRule()
        ))
        val validateTotalFloors=binding.editTextHousePinsTotalFloors.validateTextInput(listOf(
            EmptyTextRule(),
            ZeroIntTextRule()
        ))
        var validateResidentialBuilding = true
        // The residential type is required only when the building type text is exactly the
        // residential name; otherwise it counts as valid.
        if (binding.tilBuildingType.editText?.text.toString() == "Residential Building"){
          validateResidentialBuilding=binding.residentialBuildingTypeACTV.validateAutoCompleteTextView(listOf(
              EmptyTextRule()
          ))

        }

        val validateUnitsPerFloor=binding.editTextHousePinsUnitsPerFloor.validateTextInput(listOf(
            EmptyTextRule(),
            ZeroIntTextRule()
        ))

        val validateTotalUnits=binding.editTextHousePinsTotalUnits.validateTextInput(listOf(
            EmptyTextRule(),
            ZeroIntTextRule()
        ))

        return validateNoOfBuildings && validateTotalFloors && validateResidentialBuilding && validateUnitsPerFloor && validateTotalUnits
    }

    // When the dialog is closed, we call this to notify the caller
    fun setupDialogListener(listener: (managed: Boolean,previousFloors:Int?) -> Unit) {
        this.onDialogClose = listener
    }

    /**
     * When a save succeeds, the listener set here is called with the map drawable type, a list
     * holding the pin id, null, and the formatted location.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    /**
     * Argument keys read by extractBundle; callers must use them when building the arguments
     * bundle.
     */
    companion object {
        const val TAG = "HousePinFormFragment"
        const val EDIT_MODE = "editMode"
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val SOURCE = "source"
        const val LAT_LNG = "latLng"
        const val SURVEY_TYPE_ID = "surveyTypeId"
        const val IS_SURVEYOR = "isSurveyor"

    }
}
