/*
 * Shows a manhole survey form in a dialog: it reads the order, entity, location and mode from its
 * arguments, asks ManholeViewModel to load any stored details, and fills the remarks and
 * timestamps from the states it emits. Saving sends the remarks and a "lat,lng" coordinate to the
 * view model, and a success state notifies the save listener and the close callback before
 * dismissing. A child FormPicturesFragment shows the pictures. Its add and delete callbacks,
 * together with the upload manager's stream, keep viewModel.imagesEntityList in step, and a shared
 * lock guards the add and upload updates.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details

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
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentManholeFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.ManholeFormModel
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ManholeFormFragment :
    Hilt_ManholeFormFragment(R.layout.fragment_manhole_form),
    OnSaveImageInterface {
    /**
     * Argument keys read by extractBundle; EDIT_MODE is also forwarded to the picture fragment.
     */
    companion object {
        const val TAG = "ManholeFormFragment"
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val SOURCE = "source"
        const val LAT_LNG = "latLng"
        const val IS_SURVEYOR = "isSurveyor"
        const val SURVEY_TYPE_ID = "surveyTypeId"
        const val EDIT_MODE = "editMode"
    }

    private val viewModel: ManholeViewModel by viewModels()
    private lateinit var binding: FragmentManholeFormBinding
    private var isSurveyor = false
    private var userId: Int = -1
    private var orderId: String = ""
    private var manholeId: String = ""
    private var latLng: LatLng = LatLng(0.0, 0.0)
    private var surveyTypeId: Int = -1
    /**
     * Stays null until a state carries a stored form; it is sent with every save event.
     */
    private var manholeFormPrimaryId: String? = null
    private lateinit var manholeFromModel: ManholeFormModel
    /**
     * Defaults to true only when there are no arguments, since extractBundle falls back to false.
     */
    private var isEditMode = true
    private var sourceType: String = ""

    private var listener: OnSaveFormActionInterface? = null
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager
    private var onDialogClose: ((Boolean) -> Unit)? = null


    /**
     * Must run before setupMode, setUpUI and setupImageSection, which all read these fields.
     * LAT_LNG is required, because the !! throws if it is absent.
     */
    private fun extractBundle() {
        arguments?.let {
            isEditMode = it.getBoolean(EDIT_MODE, false)
            userId = it.getInt(USER_ID)
            orderId = it.getString(ORDER_ID, "")
            manholeId = it.getString(ENTITY_ID, "")
            sourceType = it.getString(SOURCE, "")
            latLng = it.getParcelable(LAT_LNG)!!
            isSurveyor = it.getBoolean(IS_SURVEYOR, false)
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    /**
     * Hides the soft keyboard for the remark field once, during view creation; no Done-action
     * listener is attached here.
     */
    private fun handleACTVDoneClick() {
        binding.tilRemark.hideKeyboard(requireActivity())
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {

        // Builds the coordinate as latitude and longitude joined by a comma, e.g. "12.5,77.6". The
        // dialog stays open until the view model answers with a success state.
        binding.saveDetails.setOnClickListener {
            val remarks = binding.remarkEditText.text.toString()
            val surveyTypeId = surveyTypeId
            val coordinate=latLng.run {
                "$latitude,$longitude"
            }
            viewModel.onEvent(
                ManholeFormEvent.AddManholeFormDetails(
                    manholeFormPrimaryId, orderId, manholeId,remarks,coordinate,surveyTypeId
                )
            )
        }
        // Reports false, meaning not saved, before closing.
        binding.cancelDetails.setOnClickListener {
            onDialogClose?.invoke(false)
            dismiss()
        }
        // A tap counts as hitting the end drawable when its x lies inside the drawable's width
        // from the right edge. For example, with a 600 px field and a 48 px icon, any x of 552 or
        // more copies the text. Returning true consumes that tap; other events fall through to
        // normal editing.
        binding.locationEditText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Get the drawable and its bounds
                val endDrawable = binding.locationEditText.compoundDrawables[2] // Index 2 is for the end drawable
                if (endDrawable != null && event.x >= (binding.locationEditText.width - endDrawable.bounds.width())) {
                    // Copy the location text to the clipboard
                    val copiedText = binding.locationLayout.editText?.text.toString()

                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("LatLng", copiedText)
                    clipboard.setPrimaryClip(clip)
                    showFragmentToastMessage("Location copied", false)

                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * In view mode the remark field is disabled and the save button is removed from the layout.
     */
    private fun handleEditMode(){
        binding.tilRemark.isEnabled=isEditMode
        binding.saveDetails.visibility=if(isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * Only lists whose first element belongs to this manhole are applied, and manholeId must parse
     * as a Long. Each match replaces the held list with a copy and pushes it to the picture
     * fragment with the extra true flag.
     */
    private fun observeLatestImageUploaded(){
        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { allImagesUploadStatus ->
                if (allImagesUploadStatus.isNotEmpty() && allImagesUploadStatus[0].entityID == manholeId.toLong()) {
                    Timber.tag("observeLatestImageUploaded")
                    Timber.e("All image upload status state: $allImagesUploadStatus")
                    // Shares the lock with onSaveImageItem, so an upload update and a local add do
                    // not interleave their list replacements.
                    synchronized(lock) {
                        val imageLocalEntities = allImagesUploadStatus.toMutableList()
                        viewModel.imagesEntityList = imageLocalEntities
                        viewModel.formPicturesFragment.getLocalImagesEntity(allImagesUploadStatus,  true)
                    }
                }
            }
        }
    }

    /**
     * Collects only while at least STARTED, which is after onCreateView returns, so
     * setupImageSection has already assigned formPicturesFragment.
     */
    private fun observeStates(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.manholeFormStates.collectLatest { state->
                    val formData = state.manholeForm
                    if (formData != null) {
                        manholeFormPrimaryId = formData.id
                        manholeFromModel = formData
                        if (this@ManholeFormFragment::manholeFromModel.isInitialized) {
                            setUpDataInUI(manholeFromModel)
                        }
                    } else {
                        // When no form exists yet, both timestamps show the current time as
                        // placeholders.
                        val createAtTime = System.currentTimeMillis()
                        val createAtTimeString = Utility.formatEpochMillis(createAtTime)
                        binding.createdAtEditText.setText(createAtTimeString)

                        val updateAtTime = System.currentTimeMillis()
                        val updateAtTimeString = Utility.formatEpochMillis(updateAtTime)
                        binding.updatedAtEditText.setText(updateAtTimeString)
                    }
                    var imageLocalEntities = state.imagesEntityList
                    if (imageLocalEntities != null) {
                        // An empty list is treated as no images
                        imageLocalEntities = imageLocalEntities.takeIf { it.isEmpty() != true }
                        // Seeds the pictures only while the view model holds none, so later states
                        // do not overwrite images added or uploaded during this session.
                        if (imageLocalEntities != null && viewModel.imagesEntityList.isEmpty()) {
                            viewModel.imagesEntityList =
                                imageLocalEntities.toMutableList()
                            viewModel.formPicturesFragment.getLocalImagesEntity(imageLocalEntities)
                        }
                    }
                    // An error only shows a toast and leaves the dialog open for another try.
                    if (state.error != null) {
                        Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
                    }
                    // On success the listener receives the manhole as a single-id list with the
                    // formatted location. The dialog then closes, reporting true.
                    if (state.success != null) {
                        listener?.onSaveFormAction(
                            MapDrawablesType.MANHOLE_MISSING_PLANNING,
                            listOf(manholeId.toLong()),
                            null,
                            latLng.formatLatLng()
                        )
                        Toast.makeText(requireContext(), state.success, Toast.LENGTH_SHORT).show()
                        onDialogClose?.invoke(true)
                        dismiss()
                    }

                }
            }
        }
    }

    /**
     * Blank remarks and null timestamps leave the current field text unchanged.
     */
    private fun setUpDataInUI(model: ManholeFormModel) {
        val remarks = model.remarks
        if (!remarks.isNullOrEmpty()) {
            binding.remarkEditText.setText(model.remarks)
        }
        model.createAtTimeMillis?.let {
            binding.createdAtEditText.setText(Utility.formatEpochMillis(it))
        }
        model.updateAtTimeMillis?.let {
            binding.updatedAtEditText.setText(Utility.formatEpochMillis(it))
        }
    }

    /**
     * Loading is asked for here, and the result arrives later through observeStates.
     */
    private fun setUpUI() {
        viewModel.onEvent(
            ManholeFormEvent.GetManholeFormDetails(
                orderId, surveyTypeId, manholeId
            )
        )
        binding.locationEditText.setText(latLng.formatLatLng())
        val stringImeOptionsDONE = EditorInfo.IME_ACTION_DONE
        binding.remarkEditText.imeOptions = stringImeOptionsDONE
        // Keeps a plain text class together with the Done IME action set just above.
        binding.remarkEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * The picture fragment gets its own copy of the identifiers and mode. It is registered as the
     * view model's formPicturesFragment, and this dialog is its image callback.
     */
    private fun setupImageSection() {
        val formPicturesFragment = FormPicturesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EDIT_MODE, isEditMode)
                putString("orderId", orderId)
                putString("entityId", manholeId)
                // The entity type is passed as the string form of the manhole layer's entityId.
                putString("entityTypeId", AddNwLayerType.MANHOLE.entityId.toString())
                putInt("surveyTypeId", surveyTypeId)
            }
        }
        childFragmentManager.beginTransaction() // Use child fragment manager
            .replace(R.id.imageSection, formPicturesFragment)
            .commit()
        viewModel.formPicturesFragment = formPicturesFragment
        viewModel.formPicturesFragment.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        val view = inflater.inflate(R.layout.fragment_manhole_form, container, false)
        // The binding must exist before any of the setup calls below touch views.
        binding = FragmentManholeFormBinding.bind(view)
        extractBundle()
        viewModel.setupMode(
            _isEditMode = isEditMode, _isSurveyor = isSurveyor, userID = userId
        )
        handleClicks()
        setUpUI()
        observeStates()
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        observeLatestImageUploaded()
        return binding.root
    }

    private val lock = Any()

    /**
     * Removes the entry in place from the view model's list, then sends the whole remaining list
     * as the new image set. An id with no match leaves the list unchanged but still sends it.
     */
    override fun onDeleteImageItem(imageId: Long) {
        val updatedImageLocalEntities = viewModel.imagesEntityList
        updatedImageLocalEntities.removeIf { it.imageID == imageId }
        viewModel.onEvent(
            ManholeFormEvent.UpdateManholeImages(
                userId = userId.toString(),
                orderId = orderId,
                manholeId =manholeId,
                surveyorTypeId = surveyTypeId,
                imagesEntityList = viewModel.imagesEntityList
            )
        )
    }

    /**
     * A null entity does nothing. Otherwise a new list with the image appended replaces the held
     * one, and the full list is sent to the view model.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        viewLifecycleOwner.lifecycleScope.launch {
            localImageEntity?.let {
                synchronized(lock) {
                        val updatedImageLocalEntities =
                            viewModel.imagesEntityList.toMutableList()
                        updatedImageLocalEntities.add(it)
                        viewModel.imagesEntityList = updatedImageLocalEntities
                        viewModel.onEvent(
                            ManholeFormEvent.UpdateManholeImages(
                                userId = userId.toString(),
                                orderId = orderId,
                                manholeId =manholeId,
                                surveyorTypeId = surveyTypeId,
                                imagesEntityList = updatedImageLocalEntities
                            )
                        )
                }

            }
        }
    }

    /**
     * Width is set from the platform's minimum touch size. Disabling cancel means back presses and
     * outside taps do not close the dialog.
     */
    override fun onStart() {
        super.onStart()
        val minPixels =requireContext().getMinTouchSize()
        applyDialogWidthPercent(minPixels)
        this.dialog?.setCancelable(false)
    }

    /**
     * Receives the success notification from observeStates; when it is null, the save still
     * completes silently.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    // Registers the callback invoked with whether the form was saved when the dialog closes
    fun setupDialogListener(listener: (Boolean) -> Unit) {
        this.onDialogClose = listener
    }
}
