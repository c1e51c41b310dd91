/*
 * Runs a non-cancelable dialog form for one ODF entity: a cable type dropdown, remarks, created
 * and updated times, copyable coordinates and a child pictures fragment. onCreateView reads the
 * arguments, configures the view model, requests the cable types and the stored form, and starts
 * the collectors. View model states then drive the screen: a loaded form is kept and cable types
 * are requested again, a cable type list fills the dropdown and the saved values, and success
 * notifies the listener and closes the dialog. The image list lives in viewModel.imagesEntityList
 * and is updated by the pictures fragment callbacks and by the upload manager flow.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentOdfFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.OdfFormModel
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getIdForName
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.getNameForId
import com.dravibex.fiverse.utils.setDropdownItems
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OdfFormFragment : Hilt_OdfFormFragment(R.layout.fragment_odf_form), OnSaveImageInterface {
    /**
     * Assigned in onCreateView, so nothing may touch it before the view is created.
     */
    lateinit var binding: FragmentOdfFormBinding

    private val viewModel: OdfFormViewModel by viewModels()

    /**
     * Stays null until a stored form arrives; it is passed as the first value of AddOdfFormDetails
     * on save.
     */
    var odfFormPrimaryId: String? = null
    /**
     * Last cable type list received, used to turn a shown name into an id on save and an id into a
     * name when filling the form; it is cleared and refilled on each new list.
     */
    val cables = mutableListOf<DropdownItem>()
    /**
     * Stays true only when there are no arguments at all; with arguments but no EDIT_MODE key it
     * becomes false.
     */
    private var isEditMode = true
    private var sourceType = ""
    var userId = -1
    var orderId = ""
    var odfId = ""
    var odfFormModel:OdfFormModel?=null
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager
    var surveyTypeId = -1
    /**
     * Remains 0,0 only without arguments; with arguments, a missing LAT_LNG makes extractBundle
     * throw.
     */
    var latLng = LatLng(0.0, 0.0)
    private var isSurveyor = false

    /**
     * Called with false from the close button and with true after a successful save.
     */
    var onDialogClose: ((Boolean) -> Unit)? = null

    private var listener: OnSaveFormActionInterface? = null
    /**
     * Serialises the replacement of the image list in the upload observer and in onSaveImageItem.
     */
    private val lock = Any()

    /**
     * Missing string keys become "", and missing int keys become 0 rather than the field defaults.
     */
    private fun extractBundle() {
        arguments?.let {
            isEditMode = it.getBoolean(EDIT_MODE, false)
            userId = it.getInt(USER_ID)
            orderId = it.getString(ORDER_ID, "")
            odfId = it.getString(ENTITY_ID, "")
            sourceType = it.getString(SOURCE, "")
            latLng = it.getParcelable(LAT_LNG)!!
            isSurveyor = it.getBoolean(IS_SURVEYOR, false)
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    /**
     * Sent from setUpUI, after a stored form arrives, and from setUpDataInUI when the form has a
     * cable type.
     */
    fun getCableTypeList() {
        viewModel.onEvent(OdfFormEvent.GetCableTypeList)
    }

    private fun handleACTVDoneClick() {
        binding.etCableType.setDropdownOnFocus(requireActivity())
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.apply {
            // The coroutine lets the initial image save run before the form event. It runs only
            // when the created-id state is exactly false, not null. If it throws, the error is
            // logged and toasted and the form is not sent.
            saveDetails.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (viewModel.isEntityIdCreatedState.value ==false){
                        try {
                            viewModel.formPicturesFragment.saveInitialEntityImages((viewModel.imagesEntityList))
                        }catch (e:Exception){
                            val logger = Timber
                            logger.tag("SaveDetails")
                            logger.e("Error saving entity images: $e")
                            showFragmentToastMessage("Saving failed!", false)
                            return@launch
                        }
                    }
                    // The cable type id is looked up in cables by the typed name. Coordinates go
                    // as "lat,lng", for example "12.5,77.25". The created time is kept from the
                    // loaded model, otherwise it is now. The updated time is always now.
                    viewModel.onEvent(
                        OdfFormEvent.AddOdfFormDetails(
                            odfFormPrimaryId,
                            orderId,
                            odfId,
                            etCableType.getIdForName(cables, etCableType.text.toString()),
                            surveyTypeId,
                            etRemarks.text.toString(),
                            "${latLng.latitude},${latLng.longitude}",
                            odfFormModel?.createAtTimeMillis?:  System.currentTimeMillis(),
                            System.currentTimeMillis()
                        )
                    )
                }
            }

            btnClose.setOnClickListener {
                onDialogClose?.invoke(false)
                dismiss()
            }
            // compoundDrawables[2] is the right-side drawable. A touch counts when it lands within
            // the drawable's width from the right edge: for a 600 px field and a 48 px icon, that
            // means x ≥ 552. Other touches return false so normal editing still works.
            etLatLng.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val drawable = etLatLng.compoundDrawables[2]
                    if (drawable != null && event.x >= (etLatLng.width - drawable.bounds.width())) {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val text = tilLatLng.editText?.text.toString()
                        val clip = ClipData.newPlainText("LatLng", text)
                        clipboard.setPrimaryClip(clip)
                        this@OdfFormFragment.showFragmentToastMessage(
                            message = "Location copied",
                            isResId = false
                        )
                        // Consumes the touch so the copy tap does not also move the cursor.
                        return@setOnTouchListener true
                    }
                }
                false
            }
        }
    }

    /**
     * View mode locks both inputs and hides save, so the only way out is the close button.
     */
    private fun handleEditMode() {
        binding.apply {
            tilCableType.isEnabled = isEditMode
            tilRemarks.isEnabled = isEditMode
            saveDetails.visibility = if (isEditMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Collects only while the view is STARTED and restarts on each start. Each non-null value is
     * handed to the pictures fragment.
     */
    private fun isEntityIdCreatedState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.isEntityIdCreatedState.collect { state ->
                state?.let { entityId ->
                    viewModel.formPicturesFragment.getTrackEntityIdCreation(entityId)
                }
            }
        }
    }

    /**
     * Uses the fragment's scope, not the view's, so collection lasts until the fragment is
     * destroyed. Only lists whose first image belongs to this odfId are taken, and odfId.toLong()
     * throws if odfId is not numeric. The list is copied, then the pictures fragment refreshes
     * with its second argument set to true.
     */
    private fun observeLatestImageUploaded() {
        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages
                .collectLatest { images ->
                    if (images.isNotEmpty() && images[0].entityID == odfId.toLong()) {
                        val logger = Timber
                        logger.tag("observeLatestImageUploaded")
                        logger.e("All image upload status state: $images")
                        synchronized(lock) {
                            viewModel.imagesEntityList = ArrayList(images)
                            viewModel.formPicturesFragment.getLocalImagesEntity(images, true)
                        }
                    }
                }
        }
    }
    /**
     * collectLatest drops a state still being handled when a newer one arrives. With no stored
     * form, both time fields show the current time.
     */
    private fun observeStates() {
        lifecycleScope.launch {
            viewModel.odfFormStates.collectLatest { state ->
                state.odfForm?.let {
                    odfFormPrimaryId = it.id
                    odfFormModel = it
                    getCableTypeList()
                } ?: run {
                    binding.etCreatedAt.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                    binding.etUpdatedAt.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                }

                // A stored image list is adopted only while the local list is empty, so later
                // states do not overwrite images added on screen.
                state.imagesEntityList?.takeIf { it.isNotEmpty() }?.let { updatedImageList->
                    if (viewModel.imagesEntityList.isEmpty()) {
                        viewModel.imagesEntityList = ArrayList(updatedImageList)
                        viewModel.formPicturesFragment.getLocalImagesEntity(updatedImageList)
                    }
                }

                state.cableTypeList?.let {
                    if (cables.isNotEmpty()) {
                        cables.clear()
                    }
                    it.forEach { item ->
                        cables.add(item)
                    }
                    // Runs after cables is refilled, so the stored cable type id resolves against
                    // the new list.
                    odfFormModel?.let { model -> setUpDataInUI(model) }
                    val names = it.map { item -> item.name }
                    binding.etCableType.setDropdownItems(names)
                }

                state.error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }

                // Reports this single ODF id and its formatted coordinates under
                // ODF_VISION_PLANNING, then closes the dialog with true.
                state.success?.let {
                    listener?.onSaveFormAction(
                        MapDrawablesType.ODF_VISION_PLANNING,
                        listOf(odfId.toLong()),
                        null,
                        latLng.formatLatLng()
                    )
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    onDialogClose?.invoke(true)
                    dismiss()
                }
            }
        }
    }

    /**
     * Null or empty values leave the field as it is. The cable type name depends on cables already
     * being filled.
     */
    fun setUpDataInUI(data: OdfFormModel) {
        data.cableType?.let {
            if (it.isNotEmpty()) {
                binding.etCableType.setText(binding.etCableType.getNameForId(cables, it))
                getCableTypeList()
            }
        }
        data.remarks?.let {
            if (it.isNotEmpty()) {
                binding.etRemarks.setText(it)
            }
        }
        data.createAtTimeMillis?.let {
            val formattedCreatedAt = Utility.formatEpochMillis(it)
            binding.etCreatedAt.setText(formattedCreatedAt)
        }
        data.updateAtTimeMillis?.let {
            val formattedCreatedAt = Utility.formatEpochMillis(it)
            binding.etUpdatedAt.setText(formattedCreatedAt)
        }
    }

    private fun setUpUI() {
        getCableTypeList()
        viewModel.onEvent(
            OdfFormEvent.GetOdfFormDetails(
                orderId,
                odfId,
                surveyTypeId
            )
        )
        binding.etLatLng.setText(latLng.formatLatLng())

        binding.etRemarks.apply {
            // The keyboard shows Done, and the raw input type is plain text.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

    }

    /**
     * A pictures fragment restored after recreation is reused, not added a second time; only a new
     * one gets this bundle. The fragment is stored in the view model, and this fragment becomes
     * its image callback.
     */
    private fun setupImageSection() {
        val bundle = Bundle().apply {
            putBoolean(EDIT_MODE, isEditMode)
            putString(ORDER_ID, orderId)
            putString(ENTITY_ID, odfId)
            putString("entityTypeId", 4.toString())
            putInt(SURVEY_TYPE_ID, surveyTypeId)
        }
        val restoredFragment =
            childFragmentManager.findFragmentById(R.id.fragmentPicturesContainer) as? FormPicturesFragment
        val fragment = restoredFragment ?: FormPicturesFragment().apply { arguments = bundle }
        if (restoredFragment == null) childFragmentManager.beginTransaction()
            .add(R.id.fragmentPicturesContainer, fragment)
            .commit()
        viewModel.formPicturesFragment =fragment
        viewModel.formPicturesFragment.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOdfFormBinding.bind(
            inflater.inflate(
                R.layout.fragment_odf_form,
                container,
                false
            )
        )
        // Arguments must be read first, because setupMode and the requests below use the ids and
        // modes they set.
        extractBundle()
        viewModel.setupMode(isEditMode, isSurveyor,userId)
        handleClicks()
        setUpUI()
        observeStates()
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        observeLatestImageUploaded()
        isEntityIdCreatedState()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width percentage comes from getMinTouchSize. Making the dialog non-cancelable leaves
        // only close and a successful save to dismiss it.
        applyDialogWidthPercent(percent = requireContext().getMinTouchSize())
        dialog?.setCancelable(false)
    }

    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    fun setupDialogListener(listener: (isSubmitted: Boolean) -> Unit) {
        onDialogClose = listener
    }

    /**
     * Removes every image with this id, then sends the whole remaining list.
     */
    override fun onDeleteImageItem(imageId: Long) {
        viewModel.imagesEntityList.removeIf {
            it.imageID == imageId
        }
        viewModel.onEvent(OdfFormEvent.UpdateOdfImages(userId.toString(), orderId, odfId,surveyTypeId, viewModel.imagesEntityList))
    }

    /**
     * Null entities are ignored. The list is copied before the add, so the previous list object is
     * not changed, and the update event is sent while the lock is held.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        viewLifecycleOwner.lifecycleScope.launch {
            localImageEntity?.let { newEntity ->
                synchronized(lock) {
                    viewModel.imagesEntityList = ArrayList(viewModel.imagesEntityList).apply {
                        add(newEntity)
                    }
                    viewModel.onEvent(OdfFormEvent.UpdateOdfImages(userId.toString(), orderId, odfId,surveyTypeId, viewModel.imagesEntityList))
                }
            }
        }
    }

    /**
     * These keys are used both to read this fragment's arguments and to build the pictures
     * fragment's bundle.
     */
    companion object {
        const val TAG = "OdfFormFragment"
        const val EDIT_MODE = "editMode"
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val IS_SURVEYOR = "isSurveyor"
        const val SOURCE = "source"
        const val LAT_LNG = "latLng"
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }
}
