/*
 * Runs a dialog form for one commercial building. It reads its arguments into fields, asks the
 * view model to load master data and any stored form, then collects the view model's flows to fill
 * the inputs. It wires the dropdowns, the validation and the save button, and embeds a pictures
 * child fragment that reports image saves and deletes back through OnSaveImageInterface.
 * extractBundle must run first in onCreateView, because the view model setup and the child
 * fragment's arguments both read the fields it fills.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentBuildingFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.PersistenceManager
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
class CommercialBuildingFormFragment : Hilt_CommercialBuildingFormFragment(R.layout.fragment_building_form),
	OnSaveImageInterface {

	/**
	 * Argument keys. ORDER_ID, ENTITY_ID, EDIT_MODE and SURVEY_TYPE_ID are also reused as keys in
	 * the bundle handed to the pictures child fragment.
	 */
	companion object {
		const val EDIT_MODE = "editMode"
		const val ENTITY_ID = "entityId"
		const val IS_SURVEYOR = "isSurveyor"
		const val LAT_LNG = "latLng"
		const val ORDER_ID = "orderId"
		const val POLYGON = "polygon"
		const val SOURCE = "source"
		const val SURVEY_TYPE_ID = "surveyTypeId"
		const val TAG = "CommercialBuildingFormFragment"
		const val USER_ID = "userId"
	}

	@Inject
	lateinit var uploadImagesManager: UploadImagesManager
	internal val viewModel: CommercialBuildingViewModel by viewModels()
	internal var buildingId: Long = 0
	internal var orderId: String = ""
	internal var source: String = ""
	internal var polygon: String = ""
	internal var buildingLatLng: String = ""
	/**
	 * Stays -1 only when there are no arguments at all. With arguments but no such key,
	 * Bundle.getInt in extractBundle yields 0 instead.
	 */
	internal var surveyTypeId: Int = -1
	internal var userId: Int = 0
	private var isSurveyor: Boolean = false
	/**
	 * Starts true, but extractBundle sets it to false whenever arguments exist without an
	 * EDIT_MODE entry.
	 */
	internal var isEditMode: Boolean = true
	internal var commercialBuildingFormEntity: CommercialBuildingFormEntity? = null
	internal var onDialogClose: ((Boolean) -> Unit)? = null
	internal var onBuildingTypeChange: ((Pair<BuildingTypeModel, Boolean>) -> Unit)? = null
	internal var listener: OnSaveFormActionInterface? = null
	internal var formID: Int? = null
	internal var createdOn: Long? = null
	internal val lock = Any()
	internal lateinit var binding: FragmentBuildingFormBinding
	/**
	 * Passes viewLifecycleOwner, so the core-data collection is tied to the view's lifecycle
	 * rather than the fragment's.
	 */
	private fun collectCommercialCoreData() =
		collectCommercialCoreData(viewLifecycleOwner, viewModel.commercialCoreDataState, this)

	/**
	 * When arguments is null every field keeps its initializer. Otherwise a missing key falls back
	 * to the default given here, such as an empty string or 0.
	 */
	private fun extractBundle() {
		arguments?.also {
			orderId = it.getString(ORDER_ID, "")
			source = it.getString(SOURCE, "")
			polygon = it.getString(POLYGON, "")
			buildingLatLng = it.getString(LAT_LNG, "")
			userId = it.getInt(USER_ID, 0)
			buildingId = it.getLong(ENTITY_ID, 0)
			surveyTypeId = it.getInt(SURVEY_TYPE_ID)
			isSurveyor = it.getBoolean(IS_SURVEYOR, false)
			isEditMode = it.getBoolean(EDIT_MODE, false)
		}
	}

	/**
	 * Applies the same setDropdownOnFocus handling, with the host activity, to each of the four
	 * dropdown fields.
	 */
	private fun handleACTVDoneClick() {

		setDropdownOnFocus(
			binding.buildingTypeACTV,
			requireActivity()
		)

		setDropdownOnFocus(
			binding.placeTypeACTV,
			requireActivity()
		)

		setDropdownOnFocus(
			binding.nameTypeACTV,
			requireActivity()
		)

		setDropdownOnFocus(
			binding.commonAreaConnectivityACTV,
			requireActivity()
		)
	}

	private fun handleClicks() {
		// Reports false to onDialogClose before dismissing, so the caller can tell a cancel apart
		// from other closes.
		binding.btnCancel.setOnClickListener {
			onDialogClose?.invoke(false)
			dismiss()
		}

		// The free-text field follows the chosen item. Picking "Others" shows it, and picking any
		// other item later hides it again.
		binding.placeTypeACTV.setOnItemClickListener { _, _, _, _ ->
			if (binding.placeType.editText?.text.toString() == "Others") {
				binding.otherPlaceType.isVisible = true
			} else {
				binding.otherPlaceType.isVisible = false
			}
		}


		binding.nameTypeACTV.setOnItemClickListener { _, _, _, _ ->
			if (binding.nameType.editText?.text.toString() == "Others") {
				binding.otherNameType.isVisible = true
			} else {
				binding.otherNameType.isVisible = false
			}
		}
	}

	/**
	 * In read-only mode every input is disabled and the save button is hidden, so no save can
	 * start from this view.
	 */
	private fun handleEditMode() {
		binding.buildingType.isEnabled = this.isEditMode
		binding.placeType.isEnabled = this.isEditMode
		binding.otherPlaceType.isEnabled = this.isEditMode
		binding.nameType.isEnabled = this.isEditMode
		binding.noOfBuildingLayout.isEnabled = this.isEditMode
		binding.numberOfShopLayout.isEnabled = this.isEditMode
		binding.numberOfHomePassLayout.isEnabled = this.isEditMode
		binding.totalUnitLayout.isEnabled = this.isEditMode
		binding.commonAreaConnectivity.isEnabled = this.isEditMode
		binding.saveDetails.isVisible = this.isEditMode
		binding.otherNameType.isEnabled = this.isEditMode
		binding.buildingNameLayout.isEnabled = this.isEditMode
		binding.numberOfFloors.isEnabled = this.isEditMode
		binding.buildingAddressLayout.isEnabled = this.isEditMode
	}

	/**
	 * Only the building-type hint is set, and only when the form is not editable.
	 */
	private fun handleHints() {
		val isEditable = this.isEditMode
		if (!isEditable) {
			binding.buildingType.hint = "Building Type"
		}
	}

	/**
	 * Each emitted value goes to a freshly created EntityIdCreatedCollector wrapping this
	 * fragment.
	 */
	private fun isEntityIdCreatedState() =
		observeIsEntityIdCreatedState(viewModel.isEntityIdCreatedState) { isCreated ->
			EntityIdCreatedCollector(this@CommercialBuildingFormFragment).emit(isCreated)
		}

	/**
	 * Uses the fragment's lifecycleScope, not the view's. collectLatest cancels an unfinished
	 * onLatestImagesUploaded call when a newer value arrives.
	 */
	private fun observeLatestImageUploaded() {
		lifecycleScope.launch {
			uploadImagesManager.latestUploadedImages.collectLatest {
				onLatestImagesUploaded(it)
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private fun observeStates() {
		lifecycleScope.launch {
			// Each stored form the view model loads is written into the fields.
			viewModel.commercialBuildingState.collectLatest { state ->
				renderCommercialBuildingState(state)
			}
		}
	}

	/**
	 * Reuses a FormPicturesFragment already in the container, for example after recreation, so a
	 * second one is never added. Its arguments are replaced on every call either way.
	 */
	private fun setupImageSection() {
		val existingFragment =
			childFragmentManager.findFragmentById(R.id.form_pictures) as? FormPicturesFragment
		val imageSectionFragment = existingFragment ?: FormPicturesFragment()
		val bundle = Bundle().apply {
			putBoolean(EDIT_MODE, isEditMode)
			putString(ORDER_ID, orderId)
			// The id is sent as a string here, although this fragment reads its own ENTITY_ID as a
			// Long.
			putString(ENTITY_ID, buildingId.toString())
			putString("entityTypeId", 2.toString())
			putInt(SURVEY_TYPE_ID, surveyTypeId)
		}
		imageSectionFragment.arguments = bundle

		if (existingFragment == null) {
			childFragmentManager.beginTransaction()
				.add(R.id.form_pictures, imageSectionFragment, null)
				.commit()
		}

		// Keeps the child in the view model and registers this fragment as its listener, which
		// routes onSaveImageItem and onDeleteImageItem here.
		viewModel.formPicturesFragment = imageSectionFragment

		viewModel.formPicturesFragment.setListener(this)
	}

	/**
	 * The user id is read once, when the click listener is installed, not on each click.
	 * Submission happens only after validator passes.
	 */
	private fun submitFormData() {
		val userID = PersistenceManager(requireContext()).getUserId()
		binding.saveDetails.setOnClickListener {
			viewLifecycleOwner.lifecycleScope.launch {
				if (validator()) {
					submitFormDataCoroutine(userID)
				}
			}
		}
	}

	/**
	 * All three checks run into separate values before being combined, so every empty field shows
	 * its own error instead of the && stopping at the first failure.
	 */
	internal fun validator(): Boolean {
		val isBuildingAddressValid =
			binding.etBuildingAddress.validateTextInput(listOf(EmptyTextRule()))
		val isBuildingNameValid =
			binding.etBuildingName.validateTextInput(listOf(EmptyTextRule()))
		val isFloorCountValid =
			binding.etFloorCount.validateTextInput(listOf(EmptyTextRule()))
		return isBuildingAddressValid && isBuildingNameValid && isFloorCountValid

	}

	/**
	 * extractBundle must come before setupMode, prepareCommercialMasterData and setupImageSection,
	 * since they use the fields it fills.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentBuildingFormBinding.inflate(layoutInflater, container, false)
		extractBundle()
		viewModel.setupMode(this.isEditMode, this.isSurveyor)
		viewModel.prepareCommercialMasterData(buildingId, orderId, userId, surveyTypeId)
		collectCommercialCoreData()
		submitFormData()
		observeStates()
		observeLatestImageUploaded()
		handleClicks()
		handleEditMode()
		setupImageSection()
		handleACTVDoneClick()
		handleHints()
		isEntityIdCreatedState()
		return binding.root
	}

	/**
	 * Removes every entry with the matching id, then sends the whole remaining list to the view
	 * model. The update is sent even when nothing matched.
	 */
	override fun onDeleteImageItem(imageId: Long) {
		viewModel.imagesEntityList.removeIf {
			it.imageID == imageId
		}
		viewModel.updateCommercialBuildingImages(
			userId.toString(),
			surveyTypeId,
			viewModel.imagesEntityList
		)
	}

	/**
	 * Runs in the view's lifecycle scope, so the save is cancelled if the view is destroyed first.
	 */
	override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
		viewLifecycleOwner.lifecycleScope.launch {
			saveImageItem(localImageEntity)
		}
	}

	/*
	Dialog Utilities
	 */
	override fun onStart() {
		super.onStart()
		// The dialog takes 80 percent of the width on tablets and 95 percent otherwise.
		val widthPercent = if (requireContext().isTablet()) 80 else 95
		applyDialogWidthPercent(widthPercent)
		// Back presses and outside touches do not dismiss the dialog.
		dialog?.setCancelable(false)
	}

	/**
	 * Kept in listener for use by form-saving code elsewhere in this class.
	 */
	fun setListener(listener: OnSaveFormActionInterface?) {
		this.listener = listener
	}

	fun setupDialogListener(listener: (Boolean) -> Unit) {
		onDialogClose = listener
	}

	/**
	 * Stored for callers that need to react when the building type changes. The Boolean travels
	 * with the chosen model.
	 */
	fun setupDialogListenerOnBuildingTypeChange(listener: (Pair<BuildingTypeModel, Boolean>) -> Unit) {
		onBuildingTypeChange = listener
	}
}
