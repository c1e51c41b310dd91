/*
 * Shows a pole form in a dialog where the user picks a pole and a pole type, enters a pole number,
 * and manages photos for one pole of an order. onCreateView reads the arguments, asks the view
 * model for any saved details and lookup lists, and starts a view-lifecycle collector that fills
 * the form, seeds the image list, shows errors, and on success notifies the listener and closes.
 * Save turns the displayed names back into ids. Photo add and delete callbacks from the embedded
 * FormPicturesFragment rewrite the view model's image list and send it back as an update event.
 * Upload results from UploadImagesManager are merged in only when they belong to this pole.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.databinding.FragmentPoleFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.PoleDetailsModel
import com.dravibex.fiverse.surveyor.domain.model.PoleTypes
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

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class PoleDetailsFragment : Hilt_PoleDetailsFragment(R.layout.fragment_pole_form), OnSaveImageInterface {
    /**
     * Bound in onCreateView before any helper runs; every UI helper below reads it.
     */
    private lateinit var binding: FragmentPoleFormBinding
    /**
     * Receives the drawable type, pole id and formatted location after a success state; when it is
     * null, nobody is notified.
     */
    private var listener: OnSaveFormActionInterface? = null
    private val viewModel: PoleDetailsViewModel by viewModels()
    /**
     * Receives true after a successful save and false when the close icon is tapped, in both cases
     * just before the dialog is dismissed.
     */
    private var onDialogClose: ((Boolean) -> Unit)? = null
    // fragment state vars
    private var userId: Int = -1
    /**
     * These defaults last only until extractBundle copies the arguments in; edit mode starts as
     * true here but becomes false when the argument is absent.
     */
    private var orderId: String = ""
    private var poleId: String = ""
    private var latLng: LatLng = LatLng(0.0, 0.0)
    private var surveyTypeId: Int = -1
    private var isEditMode: Boolean = true
    private var isSurveyor: Boolean = false

    @Inject
    lateinit var uploadImagesManager: UploadImagesManager

    // dropdown vars
    private var poleTypes: PoleTypes? = null
    /**
     * Holds the items the pole-type text is matched against on save; it is refilled with the
     * general, electrical or own pole types, depending on what was loaded or selected last.
     */
    private var selectedPoleLists: MutableList<DropdownItem> = mutableListOf()
    /**
     * Shared by the upload observer and onSaveImageItem so that their replacements of
     * viewModel.imagesEntityList do not interleave.
     */
    private val lock = Any()
    private var poleDetailsModel: PoleDetailsModel? = null
    /**
     * Stays null until a state carries saved details, so a save before that sends no primary id.
     */
    private var poleDetailsPrimaryId: String? = null

    companion object {
        const val TAG = "PoleDetailsFragment"

        /**
         * Argument keys; FormPicturesFragment receives editMode and surveyTypeId under the same
         * spellings, written as literals.
         */
        const val EDIT_MODE = "editMode"
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val LAT_LNG = "latLng"
        const val IS_SURVEYOR = "isSurveyor"
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }


    /**
     * Must run before setupMode, setUpUI and setupImageSection, because they read these fields;
     * with no arguments bundle, the defaults above stay in place. Absent booleans become false,
     * absent ints become 0 and absent strings become empty.
     */
    private fun extractBundle() {
        arguments?.apply {
            isEditMode = getBoolean(EDIT_MODE, false)
            userId = getInt(USER_ID)
            orderId = getString(ORDER_ID, "")
            poleId = getString(ENTITY_ID, "")
            latLng = getParcelable<LatLng>(LAT_LNG)!!
            isSurveyor = getBoolean(IS_SURVEYOR, false)
            surveyTypeId = getInt(SURVEY_TYPE_ID)
        }
    }

    /**
     * Gives both autocomplete fields the same focus behaviour from the shared helper.
     */
    private fun handleACTVDoneClick(){
        binding.eTSelectPole.setDropdownOnFocus(requireActivity())
        binding.etPoleType.setDropdownOnFocus(requireActivity())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() = with(binding) {
        saveDetails.setOnClickListener { onSaveClick(it) }
        ivClose.setOnClickListener { onCloseDialogClick(it)}
        etLocation.setOnTouchListener(::onCopyLocationTouch)
    }

    /**
     * Names are converted to ids through two lists: the poles list and selectedPoleLists. The pole
     * type is therefore resolved against whichever list the last pole selection loaded. The
     * location is sent as "lat,lng" from the argument, not from the text field, and the outcome
     * comes back later as success or error in state.
     */
    private fun onSaveClick(view: View) = with(binding) {

        viewModel.onEvent(
            PoleDetailsEvent.AddPoleDetails(
                polePrimaryId = poleDetailsPrimaryId,
                orderId = orderId,
                poleId = poleId,
                poleName  = eTSelectPole.getIdForName(poleTypes?.poles?:listOf(), eTSelectPole.text.toString()),
                poleType = etPoleType.getIdForName(selectedPoleLists, etPoleType.text.toString()),
                poleNumber = binding.etPoleNumber.text.toString(),
                latLng = "${latLng.latitude},${latLng.longitude}",
                surveyorTypeId = surveyTypeId
            )
        )
    }

    /**
     * Reports false before dismissing so the caller can tell a cancel from a save.
     */
    private fun onCloseDialogClick(view: View) {
        onDialogClose?.invoke(false)
        dialog?.dismiss()
    }

    /**
     * Consumes only a lift that lands on the end drawable and returns true for it; every other
     * touch returns false, so the field handles it normally. Example: with a 400 px wide field and
     * a 48 px drawable, a lift at x 352 or more copies the location.
     */
    private fun onCopyLocationTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            with(binding) {
                // only react to touches on the end drawable
                etLocation.compoundDrawables[2]?.let {
                    if (event.x >= (etLocation.width - it.bounds.width())) {
                        // get the value latLng
                        val latLngString = tilLocation.editText?.text.toString()
                        // Copy to clipboard
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("LatLng", latLngString)
                        clipboard.setPrimaryClip(clip)

                        // Show toast
                        showFragmentToastMessage("Location copied", false)
                        return true
                    }
                }
            }
        }
        return false
    }
    /**
     * Only the enabled state changes, so in view mode saved values still display while the three
     * inputs are locked, the save button is hidden and the pole hint is relabelled.
     */
    private fun handleEditMode() {
        with(binding) {
            tilSelectPole.isEnabled = isEditMode
            tilPoleType.isEnabled = isEditMode
            tilPoleNumber.isEnabled = isEditMode
            saveDetails.visibility = if (isEditMode) View.VISIBLE else View.GONE
            tilSelectPole.hint = if (isEditMode)getString(R.string.select_pole_type) else getString(R.string.pole)
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so it keeps collecting until the fragment itself is
     * destroyed; collectLatest drops unfinished work for an older emission. Only the first item's
     * entity id decides whether the whole list belongs to this pole, and a matching list replaces
     * the view model's list and is pushed to the picture fragment with the flag set to true.
     */
    private fun observeLatestImageUploaded(){
        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { imagesUploadStatusState ->
                if (imagesUploadStatusState.isNotEmpty() &&
                    imagesUploadStatusState[0].entityID == poleId.toLong()
                ) {
                    // Timber.tag applies only to the next log call.
                    Timber.tag("observeLatestImageUploaded")
                    Timber.d("All image upload status state: $imagesUploadStatusState")
                    synchronized(lock) {
                        viewModel.imagesEntityList = imagesUploadStatusState.toMutableList()
                        viewModel.formPicturesFragment.getLocalImagesEntity(imagesUploadStatusState, true)
                    }
                }
            }
        }
    }
    /**
     * repeatOnLifecycle on the view owner starts collecting at STARTED and cancels at STOP, so a
     * restarted view collects again. Each part of a state is handled independently, so one
     * emission can fill details, lists and images and also report an error or a success.
     */
    private fun observeStates(): Job {
        val poleDetailsStates = viewModel.poleDetailsStates
        val lifecycleOwner = viewLifecycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                poleDetailsStates.collect { state ->
                    Timber.tag("PoleDetailsFragment")
                    Timber.d("PoleDetailsState: %s", state)

                    //handle basic data of existing details using the id
                    state.poleDetails?.let {
                        poleDetailsPrimaryId = it.id
                        poleDetailsModel = it
                    } ?: run {
                        binding.etCreatedDate.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                        binding.etUpdatedDate.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                    }

                    // Saved details are rendered only when an emission carries pole types, because
                    // names are resolved from these lists. The model used may come from this
                    // emission or an earlier one.
                    state.poleTypes?.let { poleTypesInfo ->
                        poleTypes = poleTypesInfo

                        // Resets the match list to the general pole types, replacing any
                        // electrical or own subset chosen earlier.
                        if (selectedPoleLists.isNotEmpty()) {
                            selectedPoleLists.clear()
                        }

                        selectedPoleLists.addAll(poleTypesInfo.poleTypes.orEmpty())
                        poleDetailsModel?.let { setUpDataInUI(it) }

                        binding.eTSelectPole.setDropdownItems(poleTypesInfo.poles?.map { it.name }.orEmpty())
                        binding.etPoleType.setDropdownItems(poleTypesInfo.poleTypes?.map { it.name }.orEmpty())
                    }

                    // State images only seed an empty list, so later emissions do not overwrite
                    // photos added or deleted locally.
                    state.imagesEntityList?.let { images ->
                        images.takeIf { it.isNotEmpty() }?.let { validImages ->
                            if (viewModel.imagesEntityList.isEmpty()) {
                                viewModel.imagesEntityList = validImages.toMutableList()
                                viewModel.formPicturesFragment.getLocalImagesEntity(validImages)
                            }
                        }
                    }

                    state.error?.let { errorMessage ->
                        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    }

                    // The listener is told before the caller callback and the dismissal, so it
                    // gets the pole id and location while the dialog still exists.
                    state.success?.let { successMessage ->
                        listener?.onSaveFormAction(
                            MapDrawablesType.POLE_USER_DRIVEN_PLANNING,
                            listOf(poleId.toLong()),
                            null,
                            latLng.formatLatLng()
                        )
                        Toast.makeText(requireContext(), successMessage, Toast.LENGTH_SHORT).show()
                        onDialogClose?.invoke(true)
                        dialog?.dismiss()
                    }
                }
            }
        }
    }
    /**
     * Choosing a pole swaps the pole-type match list, its dropdown items and the view model's
     * types. The hint becomes the pole name plus " Type", for example "Electric Pole Type". Any
     * other pole only disables the type field and leaves the list as it was.
     */
    private fun onItemChangeListener() {
        with(binding) {
            eTSelectPole.setOnItemClickListener { parent, view, position, id ->

                /// Set Dynamic Hint
                val hint = tilSelectPole.editText?.text.toString() + " Type"
                tilPoleType.setHint(hint)
                val selectedItem = parent.getItemAtPosition(position).toString()
                if (selectedItem == "Electric Pole") {

                    if (this@PoleDetailsFragment.selectedPoleLists.isNotEmpty()) {
                        this@PoleDetailsFragment.selectedPoleLists.clear()
                    }
                    this@PoleDetailsFragment.selectedPoleLists.addAll(poleTypes?.electricalPoleTypes ?: emptyList())

                    // Putting the hint text in as the value clears the earlier type choice on
                    // screen; a save before a new pick looks up the hint text in the new list.
                    etPoleType.setText(etPoleType.hint)
                    etPoleType.setDropdownItems(poleTypes?.electricalPoleTypes?.map { it.name } ?: emptyList())
                    etPoleType.isEnabled = true
                    viewModel.updatePoleTypes(poleTypes?.electricalPoleTypes ?: emptyList())
                } else if (selectedItem == "Own Pole") {
                    if (this@PoleDetailsFragment.selectedPoleLists.isNotEmpty()) {
                        this@PoleDetailsFragment.selectedPoleLists.clear()
                    }
                    this@PoleDetailsFragment.selectedPoleLists.addAll(poleTypes?.ownPoleTypes ?: emptyList())
                    etPoleType.setText(etPoleType.hint)
                    etPoleType.setDropdownItems(poleTypes?.ownPoleTypes?.map { it.name } ?: emptyList())
                    etPoleType.isEnabled = true
                    viewModel.updatePoleTypes(poleTypes?.ownPoleTypes ?: emptyList())
                } else {
                    etPoleType.isEnabled = false
                }

                if (selectedItem == "Electric Pole") {
                    tilPoleNumber.visibility = View.VISIBLE
                } else if (selectedItem == "Own Pole") {
                    tilPoleNumber.visibility = View.GONE
                    // Cleared as well as hidden, so an own pole is never saved with a leftover
                    // number.
                    etPoleNumber.setText("")
                }
            }
        }
    }

    /**
     * Turns stored ids back into display names with getNameForId and fills each field only when
     * its value is present and non-empty. The pole type is resolved against the general poleTypes
     * list, not the electrical or own subsets.
     */
    private fun setUpDataInUI(poleDetails: PoleDetailsModel) {
        with(binding) {
            poleDetails.poleName?.takeIf { it.isNotEmpty() }?.let { poleName ->
                val poleNames = poleTypes?.poles?.map { pole -> pole.name } ?: emptyList()
                eTSelectPole.setDropdownItems(poleNames)

                val poleNameList = poleTypes?.poles ?: emptyList()
                @Suppress("DEPRECATION")
                eTSelectPole.setText(eTSelectPole.getNameForId(poleNameList, poleName))

                val hint = tilSelectPole.editText?.text.toString() + " Type"
                @Suppress("DEPRECATION")
                tilPoleType.setHint(hint)
            }

            poleDetails.poleTypeId?.takeIf { it.isNotEmpty() }?.let { poleTypeId ->
                etPoleType.setDropdownItems(poleTypes?.poleTypes?.map { it.name } ?: emptyList())

                val poleTypeList = poleTypes?.poleTypes ?: emptyList()
                @Suppress("DEPRECATION")
                etPoleType.setText(etPoleType.getNameForId(poleTypeList, poleTypeId))
            }

            // A saved number shows the field even though no pole selection event has run.
            poleDetails.poleNumber?.takeIf { it.isNotEmpty() }?.let { poleNumber ->
                tilPoleNumber.visibility = View.VISIBLE
                etPoleNumber.setText(poleNumber)
            }

            // The timestamps are converted with toLong before formatting; when a timestamp is
            // absent, the current time set in observeStates stays.
            poleDetails.createAtTimeMillis?.let { timeMillis ->
                etCreatedDate.setText(Utility.formatEpochMillis(timeMillis.toLong()))
            }

            poleDetails.updateAtTimeMillis?.let { timeMillis ->
                etUpdatedDate.setText(Utility.formatEpochMillis(timeMillis.toLong()))
            }
        }
    }

    /**
     * Requests saved details and lookup lists for this order, pole and survey type; the answers
     * arrive through observeStates, not here.
     */
    private fun setUpUI() {
        viewModel.onEvent(
            PoleDetailsEvent.GetPoleDetails(
                orderId = orderId, surveyorTypeId = surveyTypeId, poleId = poleId
            )
        )
        binding.etLocation.setText(latLng.formatLatLng())
        onItemChangeListener()
    }



    /**
     * Creates a new FormPicturesFragment and puts it in form_picture_list, replacing any earlier
     * one; commit is asynchronous. The view model keeps the reference so that both image paths can
     * push lists into it, and this fragment registers as its listener to receive add and delete
     * callbacks.
     */
    private fun setupImageSection()= with(binding){
        val fragment = FormPicturesFragment()

        val bundle = Bundle().apply { populateFormPicturesArguments(this) }
        fragment.arguments = bundle

        childFragmentManager.beginTransaction().apply {
            replace(R.id.form_picture_list, fragment)
            commit()
        }
        viewModel.formPicturesFragment = fragment
        viewModel.formPicturesFragment.setListener(this@PoleDetailsFragment)
    }

    private fun populateFormPicturesArguments(bundle: Bundle) {
        bundle.apply {
            putBoolean("editMode", isEditMode)
            putString(ORDER_ID, orderId)
            putString(ENTITY_ID, poleId)
            // The entity type goes over as the POLE enum id converted to a string.
            putString("entityTypeId", AddNwLayerType.POLE.id.toString())
            putInt("surveyTypeId", surveyTypeId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pole_form, container, false)
        // The layout is inflated and bound here; extractBundle must come next because setupMode
        // and everything after it read the argument fields.
        binding = FragmentPoleFormBinding.bind(view)
        extractBundle()
        viewModel.setupMode(isEditMode, isSurveyor, userId)
        setUpUI()
        observeStates()
        handleClicks()
        handleEditMode()
        setupImageSection()
        handleACTVDoneClick()
        observeLatestImageUploaded()
        return binding.root
    }

    /**
     * Removes every entry with the given image id in place from the view model's list, then sends
     * the remaining list as an update.
     */
    override fun onDeleteImageItem(imageId: Long) {
        viewModel.imagesEntityList.removeIf { it.imageID == imageId }
        viewModel.onEvent(
            PoleDetailsEvent.UpdatePoleImages(
                userId = userId.toString(),
                orderId = orderId,
                poleId = poleId,
                surveyorTypeId = surveyTypeId,
                imagesEntityList = viewModel.imagesEntityList
            )
        )
    }

    /**
     * A null entity is ignored. Otherwise a copy of the current list plus the new item replaces
     * the view model's list and is sent as an update, so two existing images plus one gives an
     * event carrying three. The coroutine is tied to the view lifecycle.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        viewLifecycleOwner.lifecycleScope.launch{
            localImageEntity?.let {
                synchronized(lock) {
                    val newList = viewModel.imagesEntityList.toMutableList()
                    newList.add(localImageEntity)
                    viewModel.imagesEntityList = newList
                    viewModel.onEvent(
                        PoleDetailsEvent.UpdatePoleImages(
                            userId = userId.toString(),
                            orderId = orderId,
                            poleId = poleId,
                            surveyorTypeId = surveyTypeId,
                            imagesEntityList = newList,
                        )
                    )

                }
            }
        }

    }

    /**
     * The dialog width is applied on every start. Turning cancellation off means only the close
     * icon or a successful save dismisses it.
     */
    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(requireContext().getMinTouchSize())
        dialog?.setCancelable(false)
    }

    /**
     * Replaces any earlier listener; if it is not called before a save, the success goes
     * unreported.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

    /**
     * Stores the single close callback; a later call replaces it.
     */
    fun setupDialogListener(listener: (Boolean) -> Unit) {
        this@PoleDetailsFragment.onDialogClose = listener
    }


}
