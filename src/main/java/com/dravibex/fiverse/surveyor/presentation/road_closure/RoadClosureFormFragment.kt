/*
 * Shows a dialog form for one road closure at a given location, where the user can view or enter
 * the closure type, date and remarks, and manage its photos. Arguments are read first; then a load
 * event goes to the view model, and each state it emits fills the fields, the closure type options
 * and the photo list. Saving sends an event to the view model, and a success state notifies the
 * listener and closes the dialog. A child pictures fragment reports added and deleted photos
 * through this fragment's callbacks, which rebuild the view model's image list and push it back as
 * an update event. That list is also replaced by the upload observer, and `lock` guards those
 * replacements.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure

import timber.log.Timber
import android.annotation.SuppressLint
import android.app.DatePickerDialog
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
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.databinding.FragmentRoadClosureFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.RoadClosureModel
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements OnSaveImageInterface so that the hosted FormPicturesFragment can report photo saves
 * and deletions back to this form.
 */
@AndroidEntryPoint
class RoadClosureFormFragment : Hilt_RoadClosureFormFragment(R.layout.fragment_road_closure_form), OnSaveImageInterface{

    private val viewModel: RoadClosureViewModel by viewModels()

    /**
     * The same keys are reused when building the child pictures fragment's arguments in
     * setupImageSection.
     */
    companion object {
        const val USER_ID = "userId"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val TAG = "RoadClosureFormFragment"
        const val LAT_LNG = "latLng"
        const val EDIT_MODE = "editMode"
        const val IS_SURVEYOR = "isSurveyor"
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }

    private lateinit var binding: FragmentRoadClosureFormBinding
    private var isSurveyor : Boolean = false
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager
    /**
     * Stays empty until the view model emits closure type options; it is the lookup table for
     * converting between displayed names and ids in both directions.
     */
    var closureTypes: MutableList<DropdownItem> = mutableListOf()
    var roadClosureModel: RoadClosureModel? = null
    var userId: Int = -1
    /**
     * Must hold a numeric string, because the upload and success handlers convert it with
     * toLong().
     */
    var roadClosureId: String = ""
    /**
     * Stays null until a loaded model supplies its id, and is passed unchanged in the save event.
     */
    var roadClosureDetailsPrimaryId: String? = null
    var orderId: String = ""
    /**
     * The initial value is replaced in extractBundle, which requires a LAT_LNG argument.
     */
    var latLng: LatLng = LatLng(0.000, 0.000)
    /**
     * Keeps true only when the fragment has no arguments at all; otherwise a missing EDIT_MODE
     * argument makes it false.
     */
    private var isEditMode: Boolean = true
    /**
     * Serialises the replacement of viewModel.imagesEntityList between the upload observer and the
     * photo-saved callback.
     */
    private val lock: Any = Any()
    var surveyTypeId: Int = -1
    /**
     * Receives true after a successful save and false when the close icon is tapped.
     */
    var onDialogClose: ((Boolean) -> Unit)? = null
    private var listener: OnSaveFormActionInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoadClosureFormBinding.inflate(inflater, container, false)
        // Must run first, because every later call reads the ids, mode and location that it fills
        // in.
        extractBundle()
        // The mode is set on the view model before setUpUI sends the load event.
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

    private fun extractBundle() {
        arguments?.apply {
            isEditMode = getBoolean(EDIT_MODE, false)
            // getInt returns 0 when the key is missing, so the -1 initial value does not survive a
            // bundle without USER_ID.
            userId = getInt(USER_ID)
            orderId = getString(ORDER_ID, "")
            roadClosureId = getString(ENTITY_ID, "")
            // Throws if the LAT_LNG argument is absent.
            latLng = getParcelable<LatLng>(LAT_LNG)!!
            isSurveyor = getBoolean(IS_SURVEYOR, false)
            surveyTypeId = getInt(SURVEY_TYPE_ID)
        }
    }

    private fun handleACTVDoneClick() {
        setDropdownOnFocus(binding.etTypeClosure, requireActivity())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.apply {

            saveDetails.setOnClickListener {


                val closureTypeId: String = binding.etTypeClosure.getIdForName(closureTypes, binding.etTypeClosure.text.toString())
                val date: String = binding.dateInput.text.toString()
                val remarks: String = binding.remarksInput.text.toString()
                // For example, latitude 12.5 and longitude 77.25 produce "12.5,77.25" with no
                // spacing or rounding.
                val latLngString: String = latLng.latitude.toString() + "," + latLng.longitude.toString()

                viewModel.onEvent(
                    RoadClosureEvent.AddRoadClosure(
                        roadClosureDetailsPrimaryId,
                        orderId,
                        roadClosureId,
                        closureTypeId,
                        date,
                        remarks,
                        latLngString,
                        surveyTypeId
                    )
                )

            }

            dateInput.setOnClickListener {
                showDatePicker()
            }

            etTypeClosure.setOnItemClickListener { parent, view, position, id ->

                val selectedType = etTypeClosure.text.toString()
                // Only the exact texts "Permanent" and "Temporary" change the date section; any
                // other type name leaves its visibility as it was.
                when (selectedType) {
                    "Permanent" -> {
                        temporaryDateLayout.visibility = View.GONE
                    }
                    "Temporary" -> {
                        temporaryDateLayout.visibility = View.VISIBLE
                    }
                }

            }

            // Closing reports false so the caller can tell a dismissal from a save.
            closeIcon.setOnClickListener {
                onDialogClose?.invoke(false)
                dialog?.dismiss()
            }

            // Handles a tap on the end drawable by copying the location text; other touches return
            // false so normal field handling still runs.
            latLngInput.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Check if right drawable was clicked
                    binding.latLngInput.compoundDrawables[2]?.let { drawable ->
                        val drawableWidth = drawable.bounds.width()
                        // For example, with a 300 px field and a 48 px drawable, a release at x ≥
                        // 252 counts as a tap on the icon.
                        if (event.x >= binding.latLngInput.width - drawableWidth) {
                            // Get latLng
                            val latLng = binding.latLngLayout.editText?.text.toString()
                            // Copy to clipboard
                            val clipboard =
                                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("LatLng", latLng)
                            clipboard.setPrimaryClip(clip)
                            showFragmentToastMessage("Location copied", false)
                            return@setOnTouchListener true
                        }
                    }
                }
                false
            }

        }
    }

    /**
     * Read-only mode disables all three inputs and hides the save button, so no AddRoadClosure
     * event can be sent from this form.
     */
    private fun handleEditMode() {
        binding.apply {
            closureTypeLayout.isEnabled = isEditMode
            temporaryDateLayout.isEnabled = isEditMode
            remarksLayout.isEnabled = isEditMode

            saveDetails.visibility = if (!isEditMode) View.GONE else View.VISIBLE
        }
    }

    /**
     * Mirrors background upload progress into the photo grid, but only for uploads that belong to
     * this closure.
     */
    private fun observeLatestImageUploaded() {

        lifecycleScope.launch {
            uploadImagesManager.latestUploadedImages.collectLatest { listOfImages ->
                if (listOfImages.isNotEmpty()) {

                    val firstImageEntity = listOfImages[0]

                    // Only the first image's entityID is compared; when it matches, the whole list
                    // is taken as belonging to this closure.
                    if (firstImageEntity.entityID == roadClosureId.toLong()) {

                        Timber.tag("observeLatestImageUploaded")
                        Timber.e("All image upload status state: ${listOfImages}")

                        synchronized(lock) {
                            viewModel.imagesEntityList = listOfImages.toMutableList()
                            // The true flag marks this refresh as coming from upload status rather
                            // than from the initial load in observeStates.
                            viewModel.formPicturesFragment.getLocalImagesEntity(listOfImages, true)
                        }

                    }
                }
            }
        }

    }

    /**
     * collectLatest cancels work for a state when a newer one arrives, although each block here
     * runs without suspending.
     */
    private fun observeStates() {
        lifecycleScope.launch {
            viewModel.roadClosureStates.collectLatest { state ->

                Timber.tag(TAG)
                Timber.d("roadClosureStates: %s", state)

                // When no model has been loaded, both timestamp fields show the current time.
                state.roadClosureModel?.let {
                    roadClosureDetailsPrimaryId = it.id
                    roadClosureModel = it
                } ?:
                    run {
                        binding.createdAtInput.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                        binding.updatedAtInput.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                    }

                // State images only seed the list while the view model's list is still empty, so
                // later emissions cannot overwrite photos added or removed locally.
                state.imagesEntityList?.takeIf { it.isNotEmpty() }?.let {
                    if(viewModel.imagesEntityList.isEmpty()) {
                        viewModel.imagesEntityList = it.toMutableList()
                        viewModel.formPicturesFragment.getLocalImagesEntity(it)
                    }
                }

                // Each options emission replaces the lookup list rather than appending to it, so
                // repeated loads do not create duplicates.
                state.roadClosure?.let {

                    closureTypes.clear()
                    closureTypes.addAll(it)

                    it.map{ it.name }.let { names ->
                        binding.etTypeClosure.setDropdownItems(
                            names
                        )
                    }
                }

                // Uses the stored field rather than this state's model, so the form is refilled on
                // every emission once a model exists; this lets the type name resolve after the
                // options arrive later.
                roadClosureModel?.let {
                    setUpDataInUI(it)
                }

                state.error?.let {
                    Toast.makeText(this@RoadClosureFormFragment.requireContext(), it, Toast.LENGTH_SHORT).show()
                }

                // For example, a surveyTypeId of 1 selects the marketing drawable and any other
                // value selects the planning one; the listener then receives this closure's id and
                // formatted location before the dialog closes with true.
                state.success?.let {

                    val surveyType: SurveyType = SurveyType.NONE
                    val mapDrawablesType = if (this@RoadClosureFormFragment.surveyTypeId == 1) {
                        MapDrawablesType.ROAD_CLOSURE_MISSING_MARKETING
                    } else {
                        MapDrawablesType.ROAD_CLOSURE_MISSING_PLANNING
                    }

                    listener?.onSaveFormAction(
                        mapDrawablesType,
                        listOf(this@RoadClosureFormFragment.roadClosureId.toLong()),
                        null,
                        this@RoadClosureFormFragment.latLng.formatLatLng()
                    )

                    Toast.makeText(this@RoadClosureFormFragment.requireContext(), it, Toast.LENGTH_SHORT).show()

                    onDialogClose?.invoke(true)
                    dialog?.dismiss()

                }

            }
        }
    }

    /**
     * Fields are overwritten only with non-empty values, so a repeated call does not clear
     * anything the user has typed.
     */
    fun setUpDataInUI(roadClosureModel: RoadClosureModel) {

        binding.apply {

            // Without loaded options, the id cannot be turned into a name, so the type field is
            // left as it is.
            if(closureTypes.isNotEmpty()) {
                if(!roadClosureModel.closureTypeId.isNullOrEmpty()) {
                    etTypeClosure.setText(etTypeClosure.getNameForId(closureTypes, roadClosureModel.closureTypeId))
                }
            }

            // Applies the same visibility rule as picking a type from the dropdown, so the date
            // section matches a loaded record.
            val selectedType = etTypeClosure.text.toString()
            when (selectedType) {
                "Permanent" -> {
                    temporaryDateLayout.visibility = View.GONE
                }
                "Temporary" -> {
                    temporaryDateLayout.visibility = View.VISIBLE
                }
            }

            if(!roadClosureModel.date.isNullOrEmpty()) {
                dateInput.setText(roadClosureModel.date)
            }

            if(!roadClosureModel.remarks.isNullOrEmpty()) {
                remarksInput.setText(roadClosureModel.remarks)
            }

            Timber.tag("TAG")
            Timber.d("setUpDataInUI: $closureTypes")

            etTypeClosure.setDropdownItems(
                closureTypes.map { it.name }
            )

            // The timestamps are converted with toLong() and so must be numeric.
            roadClosureModel.createAtTimeMillis?.let {
                createdAtInput.setText(Utility.formatEpochMillis(it.toLong()))
            }

            roadClosureModel.updateAtTimeMillis?.let {
                updatedAtInput.setText(Utility.formatEpochMillis(it.toLong()))
            }
        }

    }

    /**
     * Sends the load request that produces the record, its images and the closure type options in
     * later states.
     */
    private fun setUpUI() {
        viewModel.onEvent(
            RoadClosureEvent.GetRoadClosure(
                orderId,
                surveyTypeId,
                roadClosureId
            )
        )
        binding.apply {
            latLngInput.setText(latLng.formatLatLng())

            // A single-line raw input type lets the keyboard show the Done action while the field
            // keeps its layout.
            remarksInput.imeOptions = EditorInfo.IME_ACTION_DONE
            remarksInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        }

    }

    private fun setupImageSection() {
        // After the fragment is recreated, the child manager may already hold the pictures
        // fragment; reusing it avoids adding a second copy.
        val restoredFragment =
            childFragmentManager.findFragmentById(R.id.form_pictures_fragment_container) as? FormPicturesFragment
        val formPicturesFragment = restoredFragment ?: FormPicturesFragment()
        val bundle = Bundle()
        bundle.putBoolean(EDIT_MODE, isEditMode)
        bundle.putString(ORDER_ID, orderId)
        bundle.putString(ENTITY_ID, roadClosureId)
        // Entity type id of AddNwLayerType.ROAD_CLOSURE
        bundle.putString("entityTypeId", "11")
        bundle.putInt(SURVEY_TYPE_ID, surveyTypeId)

        formPicturesFragment.arguments = bundle

        val transaction = childFragmentManager.beginTransaction()
        // The new arguments are set in either case, but the fragment is added only when it was not
        // restored.
        if (restoredFragment == null) transaction.add(R.id.form_pictures_fragment_container, formPicturesFragment, null)
        transaction.commit()
        // The view model keeps this reference so that the state and upload observers can refresh
        // the photo grid.
        viewModel.formPicturesFragment = formPicturesFragment
        viewModel.formPicturesFragment.setListener(this)
    }

    /**
     * The picker opens on today's date, and minDate blocks any earlier day.
     */
    private fun showDatePicker() {
        val myCalendar = Calendar.getInstance()
        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                updateLabel(myCalendar)
            },
            year,
            month,
            day
        )
        // Add limitation: Cannot select past dates
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    /**
     * Writes the chosen date with the day first, then the month and a four-digit year, using the
     * default locale.
     */
    private fun updateLabel(myCalendar: Calendar) {
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding.dateInput.setText(sdf.format(myCalendar.time))
    }

    /**
     * Removes every entry with that imageID and then sends the remaining list as the closure's new
     * image set.
     */
    override fun onDeleteImageItem(imageId: Long) {
        viewModel.imagesEntityList.removeIf { it.imageID == imageId }
        viewModel.onEvent(RoadClosureEvent.UpdateRoadClosureImages(
            userId.toString(),
            orderId,
            roadClosureId,
            surveyTypeId,
            viewModel.imagesEntityList
        ))
    }

    /**
     * A null entity is ignored; otherwise a copy of the list gets the new entry and replaces the
     * old one under the lock, so a concurrent upload update cannot be partly overwritten.
     */
    override fun onSaveImageItem(localImageEntity: LocalImageEntity?) {
        viewLifecycleOwner.lifecycleScope.launch {
            localImageEntity?.let { imageEntity ->
                synchronized(lock) {
                    val list: MutableList<LocalImageEntity> =
                        viewModel.imagesEntityList.toMutableList()
                    list.add(imageEntity)

                    viewModel.imagesEntityList = list

                    viewModel.onEvent(
                        RoadClosureEvent.UpdateRoadClosureImages(
                            userId.toString(),
                            orderId,
                            roadClosureId,
                            surveyTypeId,
                            viewModel.imagesEntityList
                        )
                    )
                }
            }
        }
    }

    /**
     * The dialog is made non-cancelable, so it closes only through the close icon or a successful
     * save.
     */
    override fun onStart() {
        super.onStart()

        applyDialogWidthPercent(requireContext().getMinTouchSize())
        dialog?.setCancelable(false)
    }

    /**
     * The callback is invoked with true after a save and false on close.
     */
    fun setupDialogListener(listener: (isAdded: Boolean) -> Unit) {
        onDialogClose = listener
    }

    /**
     * Receives the drawable type, closure id and location after each successful save.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }

}
