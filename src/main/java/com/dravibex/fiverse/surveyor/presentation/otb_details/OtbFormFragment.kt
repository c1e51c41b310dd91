/*
 * Shows a dialog form for one OTB entry, loads any saved details plus the two cable dropdown lists
 * through OtbDetailsViewModel, and saves the edited values back through it. onCreateView first
 * reads the arguments, then configures the view model and sends GetOtbDetails, then starts
 * collecting otbDetailsStates. Every emitted state refills the dropdown lists and repopulates the
 * fields. On save, the chosen dropdown names are mapped back to ids and sent as AddOtbDetails. A
 * success state notifies the listener, calls onDialogClose with true and dismisses the dialog.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details

import android.annotation.SuppressLint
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
import com.dravibex.fiverse.databinding.FragmentOtbFormBinding
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.OtbDetailsModel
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class OtbFormFragment : Hilt_OtbFormFragment(R.layout.fragment_otb_form) {

    /**
     * Argument keys read by extractBundle; callers must store their values under exactly these
     * keys.
     */
    companion object {
        const val TAG = "OtbFormFragment"
        const val ORDER_ID = "orderId"
        const val ENTITY_ID = "entityId"
        const val LAT_LNG = "latLng"
        const val USER_ID = "userId"
        const val EDIT_MODE = "editMode"
        const val IS_SURVEYOR = "isSurveyor"
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }


    /**
     * Called with false on cancel and with true after a successful save, each time just before the
     * dialog is dismissed.
     */
    internal var onDialogClose: ((Boolean) -> Unit)? = null
    /**
     * Only notified when the state reports success.
     */
    private var listener: OnSaveFormActionInterface? = null

    lateinit var binding: FragmentOtbFormBinding
    private val viewModel: OtbDetailsViewModel by viewModels()
    private var isSurveyor = false


    /**
     * Sent as otbPrimaryId on save, so it stays null unless a state has delivered existing
     * details.
     */
    internal var otbDetailsPrimaryId: String? = null // check if there is any registered otb details in db or not
    internal var otbDetailsModel: OtbDetailsModel? = null
    /**
     * Copies of the latest state lists, used to map between the names shown in the dropdowns and
     * the ids that are stored.
     */
    internal val cableTypes = mutableListOf<DropdownItem>()
    internal val cableNames = mutableListOf<DropdownItem>()


    /**
     * These defaults remain if the fragment has no arguments.
     */
    private var userId = -1
    private var orderId = ""
    internal var otbId = ""
    internal var latLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Defaults to true only when arguments are absent; with arguments but no EDIT_MODE key,
     * extractBundle sets it to false.
     */
    private var isEditMode = true
    private var surveyTypeId = -1

    /**
     * Missing int keys read as 0. If arguments exist but hold no LAT_LNG, the !! throws a
     * NullPointerException.
     */
    private fun extractBundle() {
        arguments?.let {
            isEditMode = it.getBoolean(EDIT_MODE, false)
            userId = it.getInt(USER_ID)
            orderId = it.getString(ORDER_ID, "")
            otbId = it.getString(ENTITY_ID, "")
            latLng = it.getParcelable(LAT_LNG)!!
            isSurveyor = it.getBoolean(IS_SURVEYOR, false)
            surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    private fun handleACTVDoneClick() {
        requireActivity().apply {
            setDropdownOnFocus(binding.etTypeCable, this)
            setDropdownOnFocus(binding.etCablingName, this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.apply {
            saveDetails.setOnClickListener(::onSaveClick)
            cancelDetails.setOnClickListener(::onCancelClick)
            // A touch listener is used instead of a click listener because the touch x position is
            // needed to detect taps on the end icon.
            etLatLng.setOnTouchListener(::onLocationTouch)
        }
    }

    /**
     * For example, latLng (12.5, 77.25) is sent as "12.5,77.25". The home-pass text is passed
     * unchanged as a string.
     */
    private fun onSaveClick(view: View) {
        val cableTypeId =
            binding.etTypeCable.getIdForName(cableTypes, binding.etTypeCable.text.toString())
        val cableNameId =
            binding.etCablingName.getIdForName(cableNames, binding.etCablingName.text.toString())
        val homePass = binding.etHomePass.text.toString()
        val latLngString = "${latLng.latitude},${latLng.longitude}"
        viewModel.onEvent(
            OtbDetailsEvent.AddOtbDetails(
                otbPrimaryId = otbDetailsPrimaryId,
                orderId = orderId,
                otbId = otbId,
                cableNameId = cableNameId,
                cableTypeId = cableTypeId,
                homePassCount = homePass,
                latLng = latLngString,
                surveyorTypeId = surveyTypeId
            )
        )
    }

    private fun onCancelClick(view: View) {
        onDialogClose?.invoke(false)
        dialog?.dismiss()
    }

    private fun onLocationTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Compound drawables are ordered left, top, right, bottom, so index 2 is the
            // right-hand icon.
            val drawableEnd = binding.etLatLng.compoundDrawables[2]
            if (drawableEnd != null) {
                val drawableWidth = drawableEnd.bounds.width()
                // Only taps on the icon strip count: with a field 600 px wide and an icon 48 px
                // wide, x must be at least 552.
                if (event.x >= (binding.etLatLng.width - drawableWidth)) {
                    //  If click on drawableRight of etLatLng
                    val latLng = binding.tilLatLng.editText?.text.toString()
                    val clipboard =
                        requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    val clip = android.content.ClipData.newPlainText("LatLng", latLng)
                    clipboard.setPrimaryClip(clip)
                    showFragmentToastMessage(this@OtbFormFragment, "Location copied", false)
                    return true // Event consumed
                }
            }
        }
        // Returning false leaves all other touches to the field's normal handling.
        return false
    }

    private fun handleEditMode() {
        with(binding) {
            etTypeCable.isEnabled = isEditMode
            etCablingName.isEnabled = isEditMode
            etHomePass.isEnabled = isEditMode
            // The location field is not toggled here; it stays as the layout defines it.
            saveDetails.visibility = if (isEditMode) View.VISIBLE else View.GONE
        }
    }

    private fun observeStates() {
        lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives.
            viewModel.otbDetailsStates.collectLatest { state ->
                Timber.tag("PoleDetailsFragment").d("PoleDetailsState: %s", state)

                state.otbDetails?.let {
                    this@OtbFormFragment.otbDetailsPrimaryId = it.id
                    this@OtbFormFragment.otbDetailsModel = it
                } ?: run {
                    binding.apply {
                        etCreatedAt.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                        etUpdatedAt.setText(Utility.formatEpochMillis(System.currentTimeMillis()))
                    }
                }

                state.cableTypes?.let { cableTypes ->
                    if (this@OtbFormFragment.cableTypes.isNotEmpty()) this@OtbFormFragment.cableTypes.clear()
                    this@OtbFormFragment.cableTypes.addAll(cableTypes)
                    binding.etTypeCable.setDropdownItems(cableTypes.map { it.name })
                }

                state.cablingNameTypes?.let { cableNames ->
                    if (this@OtbFormFragment.cableNames.isNotEmpty()) this@OtbFormFragment.cableNames.clear()
                    this@OtbFormFragment.cableNames.addAll(cableNames)
                    binding.etCablingName.setDropdownItems(cableNames.map { it.name })
                }

                // Populate UI with fetched data
                otbDetailsModel?.let {
                    setUpDataInUI(it)
                }

                state.error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }

                // otbId.toLong() throws NumberFormatException if the entity id argument was empty
                // or not numeric.
                state.success?.let {
                    listener?.onSaveFormAction(
                        MapDrawablesType.OTB_MISSING_PLANNING,
                        listOf(otbId.toLong()),
                        null,
                        latLng.formatLatLng()
                    )

                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    onDialogClose?.invoke(true)
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * A field is left untouched when its id is null or empty. The two dropdown fields are also
     * skipped while their lookup list is still empty.
     */
    internal fun setUpDataInUI(otbDetails: OtbDetailsModel) {

        if (cableTypes.isNotEmpty() && !otbDetails.cableTypeId.isNullOrEmpty()) {
            val name = binding.etTypeCable.getNameForId(cableTypes, otbDetails.cableTypeId)
            binding.etTypeCable.setText(name)

        }

        if (cableNames.isNotEmpty() && !otbDetails.cableNameId.isNullOrEmpty()) {
            val id = binding.etCablingName.getNameForId(cableNames, otbDetails.cableNameId)
            binding.etCablingName.setText(id)
        }

        if (!otbDetails.homePassCount.isNullOrEmpty()) {
            binding.etHomePass.setText(otbDetails.homePassCount)
        }

        Timber.tag("TAG").d("setUpDataInUI: $cableTypes")
        Timber.tag("TAG").d("setUpDataInUI: $cableNames")

        // The dropdown items are reapplied from the current lists after the texts have been set.
        binding.etTypeCable.setDropdownItems(cableTypes.map { it.name })
        binding.etCablingName.setDropdownItems(cableNames.map { it.name })

        otbDetails.createAtTimeMillis?.let {
            binding.etCreatedAt.setText(Utility.formatEpochMillis(it.toLong()))
        }
        otbDetails.updateAtTimeMillis?.let {
            binding.etUpdatedAt.setText(Utility.formatEpochMillis(it.toLong()))
        }
    }

    /**
     * The result of this request comes back only through otbDetailsStates, which observeStates
     * collects.
     */
    private fun setUpUI() {
        viewModel.onEvent(
            OtbDetailsEvent.GetOtbDetails(
                orderId = orderId,
                surveyorTypeId = surveyTypeId,
                otbId = otbId
            )
        )

        binding.etLatLng.setText(latLng.formatLatLng())
    }

    /**
     * The order matters here: extractBundle must run first, because setupMode, setUpUI and
     * handleEditMode all read the values it parses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_otb_form, container, false)
        binding = FragmentOtbFormBinding.bind(view)
        extractBundle()
        viewModel.setupMode(_isEditMode = isEditMode, _isSurveyor = isSurveyor, _userId = userId)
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
        // Non-cancelable, so the dialog closes only through cancel or a successful save, and each
        // of those paths calls onDialogClose.
        dialog?.setCancelable(false)
    }

    /**
     * Must be set before the user cancels or saves, or the close result is dropped.
     */
    fun setupDialogListener(listener: (Boolean) -> Unit) {
        onDialogClose = listener
    }

    /**
     * Passing null turns off the save notification.
     */
    fun setListener(listener: OnSaveFormActionInterface?) {
        this.listener = listener
    }
}
