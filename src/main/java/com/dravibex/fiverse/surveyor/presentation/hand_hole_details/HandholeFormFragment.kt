/*
 * Shows a handhole's remarks, timestamps and pictures as a dialog, and saves edits through
 * HandholeViewModel. onCreateView reads the arguments, configures the view model, wires the
 * controls and requests the stored form. It then embeds a FormPicturesFragment child and starts
 * two collectors: one for view model state and one for images from UploadImagesManager. State
 * emissions fill the fields; a success emission notifies the listener, reports true to
 * onDialogClose and dismisses. The image list lives in viewModel.imagesEntityList and is replaced
 * under lock by both the upload collector and onSaveImageItem.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details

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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentHandholeFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.HandholeFormModel
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.formatLatLng
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HandholeFormFragment : Hilt_HandholeFormFragment(R.layout.fragment_handhole_form),
    OnSaveImageInterface {

    /**
     * Argument keys read by extractBundle; EDIT_MODE, ORDER_ID, ENTITY_ID and SURVEY_TYPE_ID are
     * also reused as keys in the bundle handed to the pictures child fragment.
     */
    companion object {
        const val TAG = "HandholeFormFragment"

        const val IS_SURVEYOR = "isSurveyor"

        const val EDIT_MODE = "editMode"
        const val USER_ID = "userId"

        const val SOURCE = "source"

        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val LAT_LNG = "latLng"
        const val SURVEY_TYPE_ID = "surveyTypeId"

    }

    /**
     * Assigned in onCreateView; every handler and collector reads it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHandholeFormBinding

    private var listener: OnSaveFormActionInterface? = null
    private var isSurveyor = false
    var userId: Int = -1
    var orderId: String = ""
    /**
     * Parsed with toLong() when matching uploaded images and when reporting success, so an empty
     * or non-numeric id throws NumberFormatException on those paths.
     */
    var handholeId: String = ""
    var surveyTypeId: Int = -1
    private var sourceType: String = ""
    var latLng: LatLng = LatLng(0.0, 0.0)
    private var isEditMode: Boolean = true
    val viewModel: HandholeViewModel by viewModels()
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager
    /**
     * Stays null until a state carrying a form arrives; it is sent as handholePrimaryId on save.
     */
    var handholeFormPrimaryId: String? = null
    var handholeFromModel: HandholeFormModel? = null
    private var onDialogClose: ((Boolean) -> Unit)? = null
    /**
     * Guards the replace-the-list steps on viewModel.imagesEntityList shared by the upload
     * collector and onSaveImageItem.
     */
    private val lock = Object()


    /**
     * Fields keep their declared defaults only when there are no arguments at all. With arguments,
     * missing keys give false for EDIT_MODE (overriding the true default) and 0 from getInt for
     * USER_ID and SURVEY_TYPE_ID. A missing LAT_LNG throws because of the !!.
     */
    private fun extractBundle() {
        arguments?.let {
            isEditMode = it.getBoolean(EDIT_MODE, false)
            userId = it.getInt(USER_ID)
            orderId = it.getString(ORDER_ID, "")
            handholeId = it.getString(ENTITY_ID, "")
            sourceType = it.getString(SOURCE, "")
            latLng = it.getParcelable<LatLng>(LAT_LNG)!!
            isSurveyor = it.getBoolean(IS_SURVEYOR, false)
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    /**
     * Called once from onCreateView; it hides the soft keyboard relative to tilRemark at setup
     * time.
     */
    private fun handleACTVDoneClick() {
        hideKeyboard(binding.tilRemark, requireActivity())
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {

        binding.saveDetails.setOnClickListener{ onSaveClick(it) }
        binding.btnCancelForm.setOnClickListener{ onDialogCancelClick(it) }
        binding.etActvCopyLatLng.setOnTouchListener { view, event -> onCopyLocationTouch(view, event) }
    }
    /**
     * Formats the location with Double's default text, e.g. LatLng(12.5, 77.25) becomes
     * "12.5,77.25". The outcome comes back through handholeFormStates as success or error.
     */
    private fun onSaveClick(view: View){
        viewModel.onEvent(
            HandholeFormEvent.AddHandholeFormDetails(
                handholePrimaryId = handholeFormPrimaryId,
                orderId = orderId,
                handholeId = handholeId,
                remarks = binding.etActvRemark.text.toString(),
                latLng = latLng.let { "${it.latitude},${it.longitude}" },
                surveyTypeId = surveyTypeId
            )
        )
    }
    /**
     * Reports false to the close callback before dismissing, so the caller can tell a cancel from
     * a save.
     */
    private fun onDialogCancelClick(view: View){
        onDialogClose?.invoke(false)
        this.dismiss()
    }
    /**
     * Handles only ACTION_UP and only when the end drawable exists. Returning true consumes the
     * tap; every other touch returns false so normal text-field handling continues.
     */
    private fun onCopyLocationTouch(view: View, event: MotionEvent): Boolean{
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the drawable at
            // the trailing edge.
            val drawable = binding.etActvCopyLatLng.compoundDrawables[2]
            if (drawable != null) {
                val drawableWidth = drawable.bounds.width()
                // Hit test on the icon strip: with a 600 px wide field and a 48 px icon, only taps
                // at x ≥ 552 copy.
                if (event.x >= binding.etActvCopyLatLng.width - drawableWidth) {
                    // Click on drawableEnd (the copy icon)
                    val latLngstr = binding.tlayoutCopyLatLng.editText?.text.toString()
                    // Copies the text shown in tlayoutCopyLatLng's edit text, as set by setUpUI,
                    // not a fresh format of latLng.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("LatLng", latLngstr))
                    showFragmentToastMessage(this, "Location copied", false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * In view-only mode, remarks cannot be typed and the save button is hidden, so onSaveClick
     * cannot fire.
     */
    private fun handleEditMode() {
        binding.tilRemark.isEnabled = isEditMode
        binding.saveDetails.isVisible = isEditMode
    }

    private fun hasImageId(it: LocalImageEntity, id: Long): Boolean  = (it.imageID == id)

    private fun observeLatestImageUploaded() {
        // Uses the fragment's lifecycleScope rather than repeatOnLifecycle, so collection keeps
        // running while the fragment exists, even when stopped.
        this.lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { uploadedImages ->

                // Process the list of uploaded images to update the ViewModel's state.
                // Check if there are images uploaded in this event.
                if (uploadedImages.isNotEmpty()) {
                    // Assume all images in 'uploadedImages' belong to the same entity,
                    // so we only need to check the first one to determine if it's relevant.
                    val firstImageDetails = uploadedImages[0]

                    // Check that the entityId of the first uploaded image
                    // matches the one for this fragment instance.
                    if (firstImageDetails.entityID == handholeId.toLong()) {

                        // Synchronize this block to prevent race conditions if multiple
                        // emissions or other calls modify the images list.
                        synchronized(lock) {
                            // Replace the images list in the ViewModel
                            // with a mutable copy of 'uploadedImages'.
                            viewModel.imagesEntityList =
                                uploadedImages.toMutableList()

                            // Pass the uploaded images to the pictures fragment for its UI.
                            viewModel.formPicturesFragment.getLocalImagesEntity(
                                uploadedImages, true
                            )
                        }
                    }
                    // If 'uploadedImages' were not for this fragment's entityId,
                    // this 'if' block is skipped, and this fragment instance
                    // does not change its state based on this event.
                }
            }
        }
    }


    private fun observeStates() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on each
            // start, so the latest state is re-applied after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) { // Collect while the fragment is at least STARTED
                viewModel.handholeFormStates.collectLatest { state ->

                    state.handholeForm?.let {
                        // Keeps the loaded id so a later save targets the same record.
                        handholeFormPrimaryId = it.id
                        handholeFromModel = it
                        handholeFromModel?.let { it1 ->
                            setUpDataInUI(
                                it1
                            )
                        }
                    }
                        ?: run {
                            // With no stored form, both created-at and updated-at fields show the
                            // current time.
                            val epochMillis = System.currentTimeMillis()
                            binding.etActvHandholeCreatedAt.setText(
                                Utility.formatEpochMillis(
                                    epochMillis
                                )
                            )
                            val currentMillis = System.currentTimeMillis()
                            binding.etActvHandholeUpdatedAt.setText(
                                Utility.formatEpochMillis(
                                    currentMillis
                                )
                            )
                        }

                    // State images are adopted only while the view model list is empty, so they
                    // never overwrite images already added locally or received from uploads.
                    state.imagesEntityList?.takeIf { it.isNotEmpty() }?.let {
                        if (viewModel.imagesEntityList.isEmpty()) {
                            viewModel.imagesEntityList =
                                it.toMutableList()
                            viewModel.formPicturesFragment.getLocalImagesEntity(it)
                        }
                    }

                    state.error?.let {
                        Toast.makeText(
                            requireContext(),
                            it,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // On success, reports the handhole as HANDHOLE_MISSING_PLANNING with a
                    // one-element id list and the formatted location. It then shows the message,
                    // signals true and dismisses.
                    state.success?.let { successMessage ->

                        listener?.onSaveFormAction(
                            MapDrawablesType.HANDHOLE_MISSING_PLANNING,
                            listOf(handholeId.toLong()),
                            null,
                            latLng.formatLatLng()
                        )

                        Toast.makeText(requireContext(), successMessage, Toast.LENGTH_SHORT).show()

                        onDialogClose?.invoke(true)
                        this@HandholeFormFragment.dismiss()

                    }

                }
            }
        }
    }

    /**
     * Each field is written only when the model has a value. An empty remark or null timestamp
     * leaves whatever text the field already holds.
     */
    internal fun setUpDataInUI(detail: HandholeFormModel) {
        if (!detail.remarks.isNullOrEmpty()) {
            binding.etActvRemark.setText(detail.remarks)
        }
        detail.createAtTimeMillis?.let {
            binding.etActvHandholeCreatedAt.setText(
                Utility.formatEpochMillis(
                    it
                )
            )
        }
        detail.updateAtTimeMillis?.let {
            binding.etActvHandholeUpdatedAt.setText(
                Utility.formatEpochMillis(
                    it
                )
            )
        }
    }

    /**
     * Requests the stored form keyed by order, survey type and handhole id; the answer arrives via
     * observeStates.
     */
    private fun setUpUI() {
        viewModel.onEvent(HandholeFormEvent.GetHandholeFormDetails(orderId, surveyTypeId, handholeId))

        binding.etActvCopyLatLng.setText(formatLatLng(latLng))
        // Shows a Done action on the remark keyboard and sets the raw input type to plain text.
        binding.etActvRemark.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etActvRemark.setRawInputType(InputType.TYPE_CLASS_TEXT)

    }

    /**
     * Reuses a pictures fragment already in the container, for example after recreation, and adds
     * one only when none exists. Its arguments are rebuilt on every call. entityTypeId is passed
     * as the string "10".
     */
    private fun setupImageSection() {
        val existingFragment =
            childFragmentManager.findFragmentById(R.id.formPicturesFragment) as? FormPicturesFragment
        val imageFragment = existingFragment ?: FormPicturesFragment()
        val bundle = Bundle()
        bundle.putBoolean(EDIT_MODE, isEditMode)
        bundle.putString(ORDER_ID, orderId)
        bundle.putString(ENTITY_ID, handholeId)
        bundle.putString("entityTypeId", 10.toString())
        bundle.putInt(SURVEY_TYPE_ID, surveyTypeId)
        imageFragment.arguments = bundle

        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        if (existingFragment == null) fragmentTransaction.add(R.id.formPicturesFragment, imageFragment, null)
        // commit() is asynchronous, so the child is attached later, but the reference below is
        // stored at once.
        fragmentTransaction.commit()

        // Observers and image callbacks reach the child through this view model field, and the
        // child reports saves and deletes back here via setListener(this).
        viewModel.formPicturesFragment = imageFragment
        viewModel.formPicturesFragment.setListener(this)
    }

    /**
     * Order matters: arguments are read before setupMode and before the load request that uses the
     * ids. The pictures child is stored in the view model before either collector can deliver
     * images, because state collection waits for STARTED and the upload collector is launched
     * last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates manually and binds, so binding is ready before any handler is wired.
        val view = inflater.inflate(R.layout.fragment_handhole_form, container, false)
        binding = FragmentHandholeFormBinding.bind(view)

        extractBundle()
        viewModel.setupMode(isEditMode, isSurveyor, userId)
        handleClicks()
        setUpUI()
        observeStates()
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        observeLatestImageUploaded()
        return binding.root
    }


    /**
     * Removes matching images from the shared list in place, outside lock, then sends the whole
     * remaining list as the new image set.
     */
    override fun onDeleteImageItem(imageId: Long) {
        // Remove the image from the ViewModel's list and sync the change
        viewModel.imagesEntityList.removeIf { hasImageId(it,imageId) }
        val userIdStr = userId.toString()
        viewModel.onEvent(
            HandholeFormEvent.UpdateHandholeImages(
                userIdStr, orderId, handholeId, surveyTypeId, viewModel.imagesEntityList
            )
        )
    }


    /**
     * Ignores a null entity. Otherwise it copies, appends and replaces the list under lock, then
     * sends the full list. Running in the view lifecycle scope stops the work once the view is
     * destroyed.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?){
        viewLifecycleOwner.lifecycleScope.launch {
            localImageEntity?.let {
                synchronized(lock) {
                    val imageList = viewModel.imagesEntityList.toMutableList()
                    imageList.add(it)
                    viewModel.imagesEntityList = imageList
                    val userIdStr = userId.toString()

                    viewModel.onEvent(
                        HandholeFormEvent.UpdateHandholeImages(
                            userIdStr, orderId, handholeId, surveyTypeId, viewModel.imagesEntityList
                        )
                    )
                }
            }
        }
    }

    /**
     * Non-cancelable, so back or outside taps do not close it. Only cancel and success close it,
     * and both report to onDialogClose.
     */
    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(
            this,
            getMinTouchSize(requireContext())
        )
        dialog?.setCancelable(false)
    }

    /**
     * Receives true after a successful save and false on cancel; it must be set before either
     * happens, or nothing is reported.
     */
    fun setupDialogListener(listener: (Boolean) -> Unit) {
        onDialogClose = listener
    }

    /**
     * Notified only on a successful save, with the handhole id and location.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

}
