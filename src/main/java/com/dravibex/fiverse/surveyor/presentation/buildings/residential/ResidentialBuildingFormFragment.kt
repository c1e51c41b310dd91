/*
 * Runs a dialog form for entering or viewing one residential building's survey details, connecting
 * text fields, dropdowns and an embedded picture section to a view model. onCreateView first reads
 * the argument bundle and passes mode and identifiers to the view model, then starts the flow
 * collectors and view setup that depend on those values. onViewCreated adds two more collectors
 * and the text watchers that forward each edit to the view model. Saving, state rendering and
 * image callbacks are done by helper functions that receive this fragment and read its internal
 * fields. Edit mode, taken from the arguments, decides whether inputs are enabled and whether the
 * save button is shown.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentResidentialBuildingFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.launchAndCollect
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.validateTextInput
import com.dravibex.fiverse.utils.validator.rules.EmptyTextRule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResidentialBuildingFormFragment : Hilt_ResidentialBuildingFormFragment(R.layout.fragment_residential_building_form), OnSaveImageInterface {

    internal lateinit var binding: FragmentResidentialBuildingFormBinding
    internal val viewModel: ResidentialBuildingViewModel by viewModels()

    /**
     * extractBundle overwrites these fields from the arguments. The initializers here only remain
     * when arguments is null.
     */
    internal var orderId: String = ""
    internal var source: String = ""
    internal var polygon: String = ""
    internal var buildingLatLng: String = ""
    private var buildingType: BuildingTypeModel = BuildingTypeModel(id = 0,name = "")
    internal var userId: Int = 0
    internal var buildingId: Long = 0
    /**
     * The -1 default only survives without arguments: a bundle that lacks the key makes getInt
     * return 0.
     */
    internal var surveyTypeId: Int = -1
    /**
     * Without arguments this stays true, but a bundle without EDIT_MODE sets it to false, because
     * extractBundle passes false as the default.
     */
    internal var isEditMode: Boolean = true
    private var isSurveyor: Boolean = false
    internal val lock = Any()

    /**
     * Called with false when the user cancels, just before the dialog is dismissed.
     */
    private var onDialogClose: ((Boolean) -> Unit)? = null
    /**
     * Set through setupDialogListenerOnBuildingTypeChange. It is internal so the module's helper
     * functions can call it.
     */
    internal var onBuildingTypeChange: ((Pair<BuildingTypeModel, Boolean>) -> Unit)? = null

    internal var listener: OnSaveFormActionInterface? = null

    @Inject
    lateinit var uploadImagesManager: UploadImagesManager

    /**
     * Argument keys read by extractBundle. Several of them are reused as keys in the pictures
     * fragment's arguments.
     */
    companion object {
        const val TAG = "ResidentialBuildingFormFragment"
        const val USER_ID = "userId"
        const val ENTITY_ID = "entityId"
        const val BUILDING_TYPE = "buildingType"
        const val ORDER_ID = "orderId"
        const val SOURCE = "source"
        const val POLYGON = "polygon"
        const val LAT_LNG = "latLng"
        const val SURVEY_TYPE_ID = "surveyTypeId"
        const val EDIT_MODE = "editMode"
        const val IS_SURVEYOR = "isSurveyor"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before any setup below, because every step reads views from it.
        binding = FragmentResidentialBuildingFormBinding.inflate(inflater, container, false)
        // Must run before the view model calls, which use its values. ORDER_ID must hold a numeric
        // string, since toInt() throws NumberFormatException on anything else, including the empty
        // default.
        extractBundle()
        viewModel.surveyTypeId = surveyTypeId
        viewModel.setupMode(isEditMode, isSurveyor)
        viewModel.setupInitialData(
            userId = userId,
            orderId = orderId.toInt(),
            buildingId = buildingId,
            buildingType = buildingType,
            buildingLatLng = buildingLatLng
        )
        // These collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and restarted with a new view.
        collectCoreDataState()
        collectBuildingState()
        observeLatestImageUploaded()
        setupClickListeners()
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        handleHints()
        isEntityIdCreatedState()
        return binding.root
    }

    /**
     * Only read-only mode sets explicit hints on the two building type fields. In edit mode the
     * layout's own hints are left unchanged.
     */
    private fun handleHints(){
        if (!isEditMode) {
            binding.buildingTypeLayout.hint = "Building Type"
            binding.residentialBuildingTypeLayout.hint = "Residential Building Type"
        }
    }

    private fun extractBundle() {
        arguments?.let {
            orderId = it.getString(ORDER_ID, "")
            source = it.getString(SOURCE, "")
            polygon = it.getString(POLYGON, "")
            buildingLatLng = it.getString(LAT_LNG, "")
            // BUILDING_TYPE is required: the non-null assertion throws if the parcelable is
            // missing.
            buildingType = it.getParcelable(BUILDING_TYPE)!!
            userId = it.getInt(USER_ID, 0)
            buildingId = it.getLong(ENTITY_ID, 0)
            // No default is given here, so a missing key yields 0.
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
            isSurveyor = it.getBoolean(IS_SURVEYOR, false)
            isEditMode = it.getBoolean(EDIT_MODE, false)
        }
    }

    private fun isEntityIdCreatedState() =
        viewLifecycleOwner.lifecycleScope.launch { isEntityIdCreatedLaunch(viewLifecycleOwner, viewModel.isEntityIdCreatedState, this@ResidentialBuildingFormFragment) }

    private fun collectCoreDataState() =
        viewLifecycleOwner.lifecycleScope.launch { collectCoreDataStateOnStart(viewLifecycleOwner, viewModel.residentialCoreDataState, this@ResidentialBuildingFormFragment) }

    private fun collectBuildingState() =
        viewLifecycleOwner.lifecycleScope.launch { ResidentialBuildingFormFragmentBuildingStateCollector(viewLifecycleOwner, viewModel.buildingState, this@ResidentialBuildingFormFragment)() }

    private fun collectState() =
        viewLifecycleOwner.lifecycleScope.launch { collectStateLaunch(viewLifecycleOwner, viewModel.state, this@ResidentialBuildingFormFragment) }

    private fun collectProgressStatus(){
        viewLifecycleOwner.lifecycleScope.launch { collectProgressStatusOnStart(viewLifecycleOwner, viewModel.saveProgressStatus, this@ResidentialBuildingFormFragment) }
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so collection outlives a
     * destroyed view until the fragment itself is destroyed. collectLatest cancels an unfinished
     * handler when a newer upload list arrives.
     */
    private fun observeLatestImageUploaded(){
        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { observeLatestImageUploaded(it, this@ResidentialBuildingFormFragment) }
        }
    }


    /**
     * The same flag gates every input layout. In read-only mode the save button is removed, which
     * leaves the cancel control as the only way to close the dialog, because onStart makes it
     * non-cancelable.
     */
    private fun handleEditMode() {
        with(binding){
            buildingTypeLayout.isEnabled = isEditMode
            residentialBuildingTypeLayout.isEnabled = isEditMode
            constructionStatusLayout.isEnabled = isEditMode
            floorsLayout.isEnabled = isEditMode
            unitsPerFloorLayout.isEnabled = isEditMode
            unitTypeLayout.isEnabled = isEditMode
            commonAreaConnectivityLayout.isEnabled = isEditMode
            commercialShopsConnectivityLayout.isEnabled = isEditMode
            commercialShopsCountLayout.isEnabled = isEditMode
            saveDetailsButton.visibility = if (isEditMode) View.VISIBLE else View.GONE
            buildingNameLayout.isEnabled = isEditMode
            buildingCountLayout.isEnabled = isEditMode
            buildingAddressLayout.isEnabled = isEditMode
        }

    }

    /**
     * Applies the shared setDropdownOnFocus helper, with the host activity, to each of the six
     * dropdown fields.
     */
    private fun handleACTVDoneClick(){
        with(binding) {
            buildingTypeACTV.setDropdownOnFocus(requireActivity())
            residentialBuildingTypeACTV.setDropdownOnFocus(requireActivity())
            constructionStatusACTV.setDropdownOnFocus(requireActivity())
            unitTypeACTV.setDropdownOnFocus(requireActivity())
            commonAreaConnectivityACTV.setDropdownOnFocus(requireActivity())
            commercialShopsConnectivityACTV.setDropdownOnFocus(requireActivity())
        }
    }

    /**
     * Attaches a watcher to each editable field. Only afterTextChanged does work; it forwards the
     * full current text on every change.
     */
    private fun initViews(): TextWatcher {
        with(binding) {
            etBuildingName.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onBuildingNameChanged(editable.toString())
                }

            })

            etBuildingCount.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onNoOfBuildingsChanged(editable.toString())
                }

            })

            etBuildingAddress.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onBuildingAddressChanged(editable.toString())
                }

            })

            etFloors.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Numeric fields pass null when the text is not a whole number. For example,
                    // "12" becomes 12, while "" or "3a" become null.
                    val res: Int? = editable.toString().toIntOrNull()
                    viewModel.onFloorCountChanged(res)
                }

            })

            etUnitsPerFloor.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    val res: Int? = editable.toString().toIntOrNull()
                    viewModel.onUnitsPerFloorCountChanged(res)
                }

            })

            val commercialShopsWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    val res: Int? = editable.toString().toIntOrNull()
                    viewModel.onCommercialShopsCountChanged(res)
                }

            }
            // The commercial shops count is entered in textInputEditText8. Its watcher is kept in
            // a local value so it can be returned.
            textInputEditText8.addTextChangedListener(commercialShopsWatcher)

            // Returns the commercial shops watcher. onViewCreated ignores this value.
            return commercialShopsWatcher

        }

    }

    private fun setupImageSection() {
        // After a configuration change the child manager has already recreated the pictures
        // fragment. Reusing it prevents a second copy in the same container.
        val restored = childFragmentManager.findFragmentById(R.id.pictures) as? FormPicturesFragment
        val childFragment = restored ?: FormPicturesFragment().apply {
            arguments = bundleOf(
                EDIT_MODE to isEditMode,
                ORDER_ID to orderId,
                ENTITY_ID to buildingId.toString(),
                "entityTypeId" to 2.toString(),
                SURVEY_TYPE_ID to surveyTypeId
            )
        }

        // The transaction is only committed for a newly built child. A restored one is already
        // attached.
        if (restored == null) childFragmentManager.beginTransaction()
            .add(R.id.pictures, childFragment, null)
            .commit()

        // On every creation the child reference is stored again and this instance is set again as
        // its listener. This makes image callbacks reach the current fragment rather than a
        // destroyed one.
        viewModel.formPicturesFragment = childFragment
        viewModel.formPicturesFragment.setListener(this)
    }

    private fun setupClickListeners() {
        with(binding) {
            // Notifies the caller with false before dismissing, so the callback runs while the
            // dialog is still attached.
            cancelTextview.setOnClickListener {
                onDialogClose?.invoke(false)
                dismiss()
            }

            saveDetailsButton.setOnClickListener {
                // Saving runs in a coroutine tied to the view lifecycle, so it is cancelled if the
                // view goes away mid-save.
                viewLifecycleOwner.lifecycleScope.launch {
                    setupClickListenersSave(this@ResidentialBuildingFormFragment)
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 80 percent of the window width on tablets and 95 percent elsewhere.
        // This is applied in onStart, once the dialog window exists.
        applyDialogWidthPercent(if(requireContext().isTablet()) 80 else 95)
        // Stops the back key and outside touches from dismissing the dialog, so it closes only
        // through the cancel or save paths.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        collectProgressStatus()
        // Watchers are attached after the two collectors above have been launched.
        initViews()
    }

    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    fun setupDialogListener(listener: (Boolean) -> Unit) {
        this.onDialogClose = listener
    }

    fun setupDialogListenerOnBuildingTypeChange(listener: (Pair<BuildingTypeModel, Boolean>) -> Unit){
        this.onBuildingTypeChange = listener
    }

    /**
     * Checks only the building count, floors and units per floor fields for emptiness. The other
     * fields are not required here.
     */
    internal fun validator(): Boolean {
        var valid = true
        val rulesForEmptyFields = listOf(EmptyTextRule())

        // Each check runs even after an earlier one fails, so all three fields are validated in a
        // single pass instead of stopping at the first empty one.
        if (!binding.etBuildingCount.validateTextInput(rulesForEmptyFields)) valid = false
        if (!binding.etFloors.validateTextInput(rulesForEmptyFields)) valid = false
        if (!binding.etUnitsPerFloor.validateTextInput(rulesForEmptyFields)) valid = false

        return valid
    }

    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        // The saved image is handled in the view lifecycle scope. A callback that arrives after
        // the view is destroyed would fail when reading viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launch {
            saveImageItem(localImageEntity, this@ResidentialBuildingFormFragment)
        }
    }

    override fun onDeleteImageItem(imageId: Long){
        // Removes the matching image from the view model's list in place. The whole remaining list
        // is then pushed with string identifiers, and this also happens when no id matched.
        viewModel.imagesEntityList.removeIf { it.imageID == imageId }
        viewModel.updateResidentialBuildingImages(
            userId = userId.toString(),
            orderId = orderId,
            buildingId = buildingId.toString(),
            imagesEntityList = viewModel.imagesEntityList
        )
    }
}
