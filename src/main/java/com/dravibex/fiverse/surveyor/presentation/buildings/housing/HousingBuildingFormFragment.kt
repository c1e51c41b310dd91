/*
 * Shows a dialog form for one housing building's survey details, reads its values from the
 * fragment arguments and keeps them in sync with HousingBuildingViewModel. onCreateView runs in a
 * fixed order: it reads the arguments, hands them to the view model, attaches text watchers,
 * starts the flow collectors and then applies edit mode to the widgets. Most state handling is
 * done by helper classes (collectors and actions) that take this fragment and work on its internal
 * fields and binding. Image handling goes through an embedded FormPicturesFragment, which calls
 * back into this class through OnSaveImageInterface. When the dialog closes, onDialogClose
 * receives true after a save or false on cancel.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentHousingBuildingFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.adapters.TowerDataAdapter
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.validateTextInput
import com.dravibex.fiverse.utils.validator.rules.EmptyTextRule

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The fields are internal so that the helper collectors and actions that take this fragment can
 * read and update them. The OnSaveImageInterface callbacks come from the FormPicturesFragment
 * child, which is registered as their listener in setupImageSection.
 */
@AndroidEntryPoint
class HousingBuildingFormFragment : Hilt_HousingBuildingFormFragment(R.layout.fragment_housing_building_form), OnSaveImageInterface {

    /**
     * Set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentHousingBuildingFormBinding
    internal val viewModel: HousingBuildingViewModel by viewModels()
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager

    /**
     * These defaults stay in place when there are no arguments. When arguments exist,
     * extractBundle overwrites every field, falling back to an empty string, zero or false for any
     * missing key.
     */
    internal var orderId = ""
    internal var source = ""
    internal var polygon = ""
    internal var buildingLatLng = ""
    /**
     * Placeholder with id 0 and an empty name until extractBundle replaces it with the parcelable
     * argument.
     */
    private var buildingType = BuildingTypeModel(0L, "")
    internal var userId = 0L
    internal var buildingId: Long = 0L
    private var isSurveyor = false
    /**
     * Starts as true, but once arguments are present a missing EDIT_MODE key makes it false.
     */
    internal var isEditMode = true
    /**
     * Stays -1 only when there are no arguments at all. When arguments exist but lack the key,
     * getInt gives 0.
     */
    internal var surveyTypeId: Int = -1

    /**
     * Called with true after a save and false on cancel.
     */
    internal var onDialogClose: ((isMarkAsComplete: Boolean) -> Unit)? = null
    /**
     * Null until setupDialogListenerOnBuildingTypeChange is called, so any caller has to invoke it
     * null-safely.
     */
    internal var onBuildingTypeChange: ((Pair<BuildingTypeModel, Boolean>) -> Unit)? = null
    /**
     * A shared monitor object that collaborators can synchronize on. This class does not lock on
     * it itself.
     */
    internal val lock = Any()
    internal var listener: OnSaveFormActionInterface? = null

    /**
     * Null until setupTowerDataRecyclerView runs. That method is not called from onCreateView, so
     * the adapter is created later.
     */
    internal var towerDataAdapter: TowerDataAdapter? = null

    /**
     * Callers build the argument bundle with these keys. The child pictures fragment gets its own
     * bundle with literal keys in setupImageSection.
     */
    companion object {
        const val TAG = "HousingBuildingFormFragment"
        const val EDIT_MODE = "editMode"
        const val USER_ID = "userId"

        // Keys for arguments
        const val ORDER_ID = "orderId"
        const val SOURCE = "source"
        const val POLYGON = "polygon"
        const val LAT_LNG = "latLng"
        const val BUILDING_TYPE = "buildingType"
        const val ENTITY_ID = "entityId"
        const val SURVEY_TYPE_ID = "surveyTypeId"
        const val IS_SURVEYOR = "isSurveyor"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = FragmentHousingBuildingFormBinding.inflate(inflater, container, false)

        // Must run before setupMode and setupInitialData, because both read the fields it fills.
        // Otherwise the view model would receive the placeholder defaults.
        extractBundle()

        viewModel.setupMode(isEditMode, isSurveyor)
        viewModel.setupInitialData(
            userId = userId,
            orderId = orderId,
            buildingId = buildingId,
            buildingType = buildingType,
            buildingLatLng = buildingLatLng,
            surveyTypeId = surveyTypeId
        )

        initViews()
        setupClickListeners()

        // Each collector is launched in the view lifecycle scope, so it stops when the view is
        // destroyed and starts again with a new view.
        collectHousingCoreDataState()
        collectBuildingState()
        collectState()
        collectProgressStatus()
        observeLatestImageUploaded()
        // Runs after the watchers are attached. Disabled fields still hold their watchers but
        // cannot be edited by the user.
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        handleHints()
        isEntityIdCreatedState()

        return binding.root
    }

    /**
     * The save action runs in the view lifecycle scope, so it is cancelled if the view is
     * destroyed partway through.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        viewLifecycleOwner.lifecycleScope.launch {
            SaveImageItemAction(localImageEntity, this@HousingBuildingFormFragment)()
        }
    }

    override fun onDeleteImageItem(imageId: Long) {
        // Removes every image with this id. The full remaining list is then sent to the view model
        // even when no image matched.
        viewModel.imagesEntityList.removeIf { it.imageID == imageId }
        viewModel.updateHousingBuildingImages(
            userId.toString(),
            orderId,
            buildingId,
            surveyTypeId,
            viewModel.imagesEntityList
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 80 percent of the screen width on tablets and 95 percent otherwise.
        applyDialogWidthPercent(this, if (isTablet(requireContext())) 80 else 95)
        // Back press and outside touches cannot close the dialog, so closing goes through the
        // cancel button (which reports false) or the save flow.
        dialog?.setCancelable(false)
    }

    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    private fun extractBundle() {
        // If arguments are null, every field keeps its initial default.
        arguments?.let { bundle ->
            orderId = bundle.getString(ORDER_ID, "")
            source = bundle.getString(SOURCE, "")
            polygon = bundle.getString(POLYGON, "")
            buildingLatLng = bundle.getString(LAT_LNG, "")
            // The not-null assertion throws if BUILDING_TYPE is missing, so every caller must
            // supply it.
            buildingType = bundle.getParcelable(BUILDING_TYPE)!!
            userId = bundle.getLong(USER_ID, 0L)
            buildingId = bundle.getLong(ENTITY_ID, 0L)
            // There is no explicit default, so a missing key yields 0.
            surveyTypeId = bundle.getInt(SURVEY_TYPE_ID)
            isSurveyor = bundle.getBoolean(IS_SURVEYOR, false)
            isEditMode = bundle.getBoolean(EDIT_MODE, false)
        }
    }

    private fun handleHints() {
        if (!isEditMode) {
            // In view-only mode the category field gets a fixed hint in place of whatever the
            // layout sets.
            binding.actvBuildingCategory.hint = "Building Type"
        }
    }

    private fun isEntityIdCreatedState() = viewLifecycleOwner.lifecycleScope.launch {
        EntityIdCreatedLaunchAndCollect(viewLifecycleOwner, viewModel.isEntityIdCreatedState, this@HousingBuildingFormFragment).run()
    }

    private fun observeLatestImageUploaded() {
        // Unlike the other collectors, this uses the fragment's own scope, so it keeps running
        // across view recreation. collectLatest cancels the handling of an earlier upload batch
        // when a newer one arrives.
        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { uploadedImages ->
                LatestImageUploadedCollector(this@HousingBuildingFormFragment).collect(uploadedImages)
            }
        }
    }

    /**
     * Each watcher sends the field's full text to the view model after every edit, so the view
     * model always holds the current string. An emptied field sends an empty string.
     */
    private fun initViews(): TextWatcher {
        val buildingNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onBuildingNameChanged(editable.toString())
            }
        }

        val buildingsWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onNoOfBuildingsChanged(editable.toString())
            }
        }

        val addressWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onBuildingAddressChanged(editable.toString())
            }
        }

        val floorCountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onFloorCountChanged(editable.toString())
            }
        }

        val flatCountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onFloorWiseFlatCountChanged(editable.toString())
            }
        }

        val commercialShopsWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onCommercialShopsCountChanged(editable.toString())
            }
        }

        binding.etBuildingName.addTextChangedListener(buildingNameWatcher)
        binding.etNoOfBuildings.addTextChangedListener(buildingsWatcher)
        binding.etBuildingAddress.addTextChangedListener(addressWatcher)
        binding.etFloorsCount.addTextChangedListener(floorCountWatcher)
        binding.etNoOfFlats.addTextChangedListener(flatCountWatcher)
        binding.etNoOfCommercialShops.addTextChangedListener(commercialShopsWatcher)

        return commercialShopsWatcher
    }

    /**
     * Calls an extension function on the view lifecycle owner that receives the flow and this
     * fragment.
     */
    private fun collectHousingCoreDataState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.collectHousingCoreDataState(viewModel.housingCoreDataState, this@HousingBuildingFormFragment)
    }

    private fun collectBuildingState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.collectBuildingState(viewModel.buildingState, this@HousingBuildingFormFragment)
    }

    private fun collectState() = viewLifecycleOwner.lifecycleScope.launch {
        StateLaunchAndCollect(viewLifecycleOwner, viewModel.state, this@HousingBuildingFormFragment).run()
    }

    private fun collectProgressStatus() = viewLifecycleOwner.lifecycleScope.launch {
        ProgressStatusLaunchAndCollect(viewLifecycleOwner, viewModel.saveProgressStatus, this@HousingBuildingFormFragment).run()
    }

    private fun handleACTVDoneClick() {
        // Each of the three dropdown fields gets the same focus behaviour, bound to the host
        // activity.
        setDropdownOnFocus(binding.buildingTypeACTV, requireActivity())
        setDropdownOnFocus(binding.commonBasementACTV, requireActivity())
        setDropdownOnFocus(binding.commercialShopsConnectivityACTV, requireActivity())
    }

    private fun handleEditMode() {
        binding.apply {
            // With isEditMode false, every input layout is disabled and the add-tower and save
            // buttons are hidden. Cancel stays visible, so a view-only dialog can still be closed.
            actvBuildingCategory.isEnabled = isEditMode
            tilBuildingType.isEndIconVisible = isEditMode
            tilFloorsCount.isEnabled = isEditMode
            tilNoOfFlats.isEnabled = isEditMode
            tilCommonBasement.isEnabled = isEditMode
            tilCommercialShopsConnectivity.isEnabled = isEditMode
            tilCommercialShopsCount.isEnabled = isEditMode
            addTowerButton.isVisible = isEditMode
            saveDetailsButton.isVisible = isEditMode
            tilBuildingName.isEnabled = isEditMode
            tilNoOfBuildings.isEnabled = isEditMode
            tilBuildingAddress.isEnabled = isEditMode
        }
    }

    private fun setupImageSection() {
        // After recreation the child fragment manager restores the pictures fragment. Looking it
        // up first stops a second copy from being added to the same container.
        val existingSection = childFragmentManager.findFragmentById(R.id.formPicturesFragment) as? FormPicturesFragment
        val imageSection = existingSection ?: FormPicturesFragment()
        val bundle = bundleOf(
            "editMode" to isEditMode,
            "orderId" to orderId,
            "entityId" to buildingId.toString(),
            // Entity type id of the missing road layer type
            "entityTypeId" to 2.toString(),
            "surveyTypeId" to surveyTypeId
        )
        // Only a newly created child gets arguments and is added. A restored child keeps the
        // arguments it already had.
        if (existingSection == null) {
            imageSection.arguments = bundle
            childFragmentManager.beginTransaction()
                .add(R.id.formPicturesFragment, imageSection, null)
                .commit()
        }
        // The view model keeps this child so that image callbacks and uploads can update it; a
        // restored child is reused, otherwise a fresh one is added.
        viewModel.formPicturesFragment = imageSection
        viewModel.formPicturesFragment.setListener(this)
    }

    private fun setupClickListeners() {
        // The building-type end icon and the add-tower button both add a tower for the current
        // survey type.
        binding.tilBuildingType.setEndIconOnClickListener {
            viewModel.onAddTowerButtonPressed(surveyTypeId)
        }

        binding.addTowerButton.setOnClickListener {
            viewModel.onAddTowerButtonPressed(surveyTypeId)
        }

        binding.saveDetailsButton.setOnClickListener {
            // Saving runs in the view lifecycle scope. The action reads the fragment's state and
            // validates through validator.
            viewLifecycleOwner.lifecycleScope.launch {
                SaveEntityImagesAction(this@HousingBuildingFormFragment)()
            }
        }

        binding.btCancel.setOnClickListener {
            // Cancel reports false; a finished save reports true through the progress collector.
            onDialogClose?.invoke(false)
            // onDialogClose is invoked before dismiss, so the listener runs while the fragment is
            // still attached.
            dismiss()
        }
    }

    fun setupDialogListener(listener: (isMarkAsComplete: Boolean) -> Unit) {
        this.onDialogClose = listener
    }

    fun setupDialogListenerOnBuildingTypeChange(listener: (Pair<BuildingTypeModel, Boolean>) -> Unit) {
        this.onBuildingTypeChange = listener
    }

    // Every field is validated so that each empty one shows its error
    internal fun validator(): Boolean {
        val isBuildingsValid = binding.etNoOfBuildings.validateTextInput(listOf(EmptyTextRule()))
        val isFloorsValid = binding.etFloorsCount.validateTextInput(listOf(EmptyTextRule()))
        val isFlatsValid = binding.etNoOfFlats.validateTextInput(listOf(EmptyTextRule()))
        // For example, with buildings "3", floors empty and flats "4", only the floors field shows
        // an error and the result is false.
        return isBuildingsValid && isFloorsValid && isFlatsValid
    }

    private fun showDeleteDialog(towerDataItem: TowerDataItem) {
        // Choosing cancel only closes the alert, leaving the tower and deleteTowerFlag unchanged.
        // Choosing yes sets the flag first and then asks the view model to delete the tower.
        MaterialAlertDialogBuilder(requireContext(), R.style.MyCustomAlertDialog)
            .setIcon(com.google.android.material.R.drawable.ic_m3_chip_close)
            .setTitle(resources.getString(R.string.deleteTower))
            .setMessage(resources.getString(R.string.deleteTowerText))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                deleteTowerFlag = true
                viewModel.deleteTower(towerDataItem)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Set to true when a deletion is confirmed. Nothing in this class resets it to false.
     */
    internal var deleteTowerFlag = false


    /**
     * In edit mode the adapter receives callbacks for deleting towers and for adding, deleting and
     * updating shafts. In view-only mode every callback is null and isEditable is false.
     */
    internal fun setupTowerDataRecyclerView() {
        towerDataAdapter = if (isEditMode) {
            TowerDataAdapter(
                isEditable = true,
                onDeleteClick = ::showDeleteDialog,
                onAddShaftRequested = { id -> viewModel.addShaftToTower(id, surveyTypeId) },
                onDeleteShaftRequested = viewModel::deleteShaft,
                onShaftCountChanged = viewModel::onShaftDataItemUpdate
            )
        } else {
            TowerDataAdapter(
                isEditable = false,
                onDeleteClick = null,
                onAddShaftRequested = null,
                onDeleteShaftRequested = null,
                onShaftCountChanged = null
            )
        }
        // Replaces any earlier adapter on the list, so calling this again rebuilds the tower list
        // from the new adapter.
        binding.rvTowerData.adapter = towerDataAdapter
    }
}
