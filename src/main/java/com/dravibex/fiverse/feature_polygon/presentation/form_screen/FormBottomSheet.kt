/*
 * Shows a bottom-sheet form for the current order's locality. The form has six count fields and a
 * list of competitor-operator rows that can grow or shrink, each row a spinner, a count field and
 * a delete icon. On creation the sheet asks the view model for the operator choices. Once they
 * arrive it requests the locality name and any saved form, and the saved form fills the fields and
 * rebuilds the rows. A shared spinner listener and the taken-names list keep each operator picked
 * in at most one row. On submit every field and row is read and sent as events before the submit
 * event.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BottomSheetPolygonFormBinding
import com.dravibex.fiverse.databinding.OperatorLayoutBinding
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo
import com.dravibex.fiverse.feature_polygon.data.remote.response.Competitor
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.makeReadOnly
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Takes its inputs through the constructor, not a Bundle. If `isEditable` is false, the whole form
 * is read-only and the submit and add controls are hidden. `orderId`, when given, replaces the
 * order id stored by `PersistenceManager` in the operator and form requests.
 */
@AndroidEntryPoint
class FormBottomSheet(
    private val localityName: String? = null,
    private val isEditable: Boolean = true,
    private val orderId: String? = null,
    private val needCompetitor:Boolean? = null
) : Hilt_FormBottomSheet(R.layout.bottom_sheet_polygon_form) {

    /**
     * Assigned in onCreateView; any method touching views must run after that.
     */
    lateinit var binding: BottomSheetPolygonFormBinding


    private val formViewModel: FormViewModel by viewModels()
    /**
     * Number of further listener selection events still to come from saved rows.
     * setUpOperatorLayout sets it, and each accepted selection lowers it by one until it reaches
     * zero.
     */
    private var operatorSize = 0

    /**
     * Rows read from the screen at submit time; cleared and refilled on each submit, then handed
     * to the view model.
     */
    private val operatorList = arrayListOf<CompetitorInfo>()
     /**
      * Operator choices from the view model; each spinner's entries are built from it, and its
      * size caps how many rows can be added.
      */
     val competitorList = arrayListOf<Competitor>()
    /**
     * Names currently chosen in some spinner; the listener refuses any name already in here.
     */
    private val dummyOperatorList = arrayListOf<String>()
    /**
     * Spinners of the rows on screen, in the order they were added; delete handlers remove their
     * own spinner.
     */
    private val spinnerList = arrayListOf<Spinner>()
    /**
     * Last accepted choice per spinner, used to roll a spinner back when a taken name is picked.
     */
    private val previousSelections = mutableMapOf<Spinner, String>()

    /**
     * Shared by every row spinner, so the duplicate check works across all rows.
     */
    private val dropDownItemSelectedItem = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
            val currentSelection = p0?.getItemAtPosition(p2).toString()
            // Position 0 is skipped, so choosing the unselected entry changes no state.
            if (p2 != 0) {
                if (!dummyOperatorList.contains(p0?.getItemAtPosition(p2).toString())) {
                    hideAddOperatorButton()
                    previousSelections[p0 as Spinner] = currentSelection
                    // Selections fired while restoring saved operators don't rebuild the taken list
                    if (operatorSize != 0) {
                        operatorSize = operatorSize.minus(1)
                    } else {
                        resetDummyOperatorList()
                    }
                } else {
                    // Roll-back branch. A spinner's own current name is also in the taken list, so
                    // rolling back re-enters here with the same name. The unequal check below then
                    // keeps that second pass from showing the toast again. Moving back to the
                    // position already shown raises no further event.
                    val prePosition = (p0?.adapter as ArrayAdapter<String>).getPosition(
                        previousSelections[p0]
                    )
                    // With no earlier choice the spinner goes back to position 0; otherwise it
                    // goes back to the position of its last accepted name.
                    if (previousSelections[p0].isNullOrEmpty()) {
                        p0.setSelection(0)
                    } else {
                        p0.setSelection(prePosition)
                    }
                    if (previousSelections[p0] != currentSelection) {
                        Toast.makeText(
                            requireContext(),
                            "${p0?.getItemAtPosition(p2)} Already added",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {

        }

    }
    /**
     * Touch listener on the root consumes every touch, so that its only effect is to hide the
     * keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {

        binding.root.setOnTouchListener { _, _ ->
            binding.root.hideKeyboard(requireActivity())
            true
        }
        // The title label is the submit control. Field values must be pushed to the view model
        // before the submit event, or it would submit stale data.
        binding.titleLabel.setOnClickListener {
            getValuesFromFields()
            formViewModel.onEvent(
                FormUIEvent.ClickOnSubmitButton(
                    PersistenceManager(requireContext()).getOrderId(),
                    localityName ?: ""
                )
            )
        }

        // A new row is only allowed when every existing row has an operator chosen; with no rows
        // the check passes.
        binding.firstIcon.setOnClickListener {
            if (isLastOperatorValueSelected()) {
                if (competitorList.isEmpty()) {
                    Toast.makeText(requireContext(),
                        getString(R.string.competitor_list_is_empty),Toast.LENGTH_SHORT).show()
                }else{
                    addOperatorLayout(competitorList)
                    // Rebuilt after adding, so the taken list matches the spinners again before
                    // the next selection.
                    resetDummyOperatorList()
                }
                hideAddOperatorButton()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please Select the Operator First",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.secondIcon.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Adds an empty row whose spinner starts at position 0 with all competitor names. The delete
     * icon is shown only when editable.
     */
    private fun addOperatorLayout(operatorList: List<Competitor>) {
        val buttonContainer = binding.operatorRootLayout
        val operatorLayout = layoutInflater.let {
            OperatorLayoutBinding.inflate(it)
        }.operatorCardView
        operatorLayout.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 10, 0, 0)
            }
            buttonContainer.addView(this)
        }


        val operatorSpinner = operatorLayout.findViewById<Spinner>(R.id.operatorSpinner)
        val deleteButton = operatorLayout.findViewById<ImageView>(R.id.deleteIcon)
        if(isEditable){
            deleteButton.visibility = View.VISIBLE
        }
        setUpSpinner(operatorSpinner, getOperatorInfoList(operatorList))
        spinnerList.add(operatorSpinner)
        // Deleting frees the row's name for other spinners and shows the add icon.
        // hideAddOperatorButton then re-evaluates whether the cap is reached.
        deleteButton.setOnClickListener {
            dummyOperatorList.remove(operatorSpinner.selectedItem.toString())
            spinnerList.remove(operatorSpinner)
            binding.firstIcon.visibility = View.VISIBLE
            buttonContainer.removeView(operatorLayout)
            hideAddOperatorButton()
        }
    }

    /**
     * Only the names matter to setUpSpinner; the count is filled with "0" and a null name becomes
     * an empty entry.
     */
    private fun getOperatorInfoList(operatorList: List<Competitor>): List<CompetitorInfo> {
        return operatorList.map {
            CompetitorInfo(
                homePassCount = "0",
                operatorName = it.name.orEmpty())
        }
    }

    /**
     * Reads the screen rather than the view model. A row still on the unselected text is sent with
     * an empty operator name, and its count is sent exactly as typed.
     */
    private fun getValuesFromFields() {
        val container = BottomSheetPolygonFormBinding.bind(binding.root).operatorRootLayout
        if (operatorList.isNotEmpty()) {
            operatorList.clear()
        }
        for (i in 0..<container.childCount) {
            val view = container.getChildAt(i)
            val formHolder = view.findViewById<CardView>(R.id.formHolder)
            val operatorSpinner = formHolder.findViewById<Spinner>(R.id.operatorSpinner)
            val operatorInput = formHolder.findViewById<TextInputEditText>(R.id.operatorCountEditText)
            val operatorName = if (operatorSpinner.selectedItem != getString(R.string.select_operator)){
                operatorSpinner.selectedItem.toString()
            }else{
                ""
            }
            val count = operatorInput.text.toString()

            operatorList.add(
                CompetitorInfo(
                    homePassCount = count,
                    operatorName = operatorName
                )
            )
        }
        // Each field goes to the view model as its own event, as raw text with no checks here.
        val hhCount = binding.etHouseholdCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterHouseHoldCount(hhCount))
        val hpCount = binding.etHomePassCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterHomePassCount(hpCount))
        val mobilityCount = binding.etMobilityUserCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterMobilityCount(mobilityCount))
        val b2bCount = binding.etB2bUserCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterB2bUserCount(b2bCount))
        val voWifiCount = binding.etVoWifiUserCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterVoWifiUserCount(voWifiCount))
        val leadsCount = binding.etLeadsCount.text.toString()
        formViewModel.onEvent(FormUIEvent.EnterLeadsCount(leadsCount))
        formViewModel.onEvent(FormUIEvent.EnterOperator(operatorList))
    }


    /**
     * The row cap is one less than the number of competitor entries, matching position 0, which
     * the listener ignores. For example, four entries allow three rows. At the cap the add icon is
     * hidden and rows with a chosen operator are locked. Below it, every spinner is unlocked and
     * the add icon shown, unless the sheet is read-only, where all spinners stay locked.
     */
    private fun hideAddOperatorButton() {
        val container = binding.operatorRootLayout
        if (container.childCount == competitorList.size.minus(1)) {

            binding.firstIcon.visibility = View.GONE
            spinnerList.forEach {
                if (it.selectedItem != getString(R.string.select_operator)) {
                    it.isEnabled = false
                }
            }
        } else {
            spinnerList.forEach {
                it.isEnabled = true
            }
            if(isEditable){
                binding.firstIcon.visibility = View.VISIBLE
            }else{
                spinnerList.forEach { it.isEnabled = false }
            }

        }
    }

    /**
     * Despite the name, it checks every row and returns false as soon as any spinner still shows
     * the unselected text.
     */
    private fun isLastOperatorValueSelected(): Boolean {
        val container = binding.operatorRootLayout
        for (i in 0..<container.childCount) {
            val view = container.getChildAt(i)
            val formHolder = view.findViewById<CardView>(R.id.formHolder)
            val operatorSpinner = formHolder.findViewById<Spinner>(R.id.operatorSpinner)
            if (operatorSpinner.selectedItem == getString(R.string.select_operator)) {
                return false
            }
        }
        return true
    }

    /**
     * Collects form state while the fragment's lifecycle scope is alive; collectLatest drops a
     * handler still running when a newer state arrives. A non-empty submitted message closes the
     * sheet after its toast.
     */
    private fun observeStates() {
        lifecycleScope.launch {
            formViewModel.formState.collectLatest { state ->
                if (state.isLoading) {
                    binding.formProgressIndicator.visibility = View.VISIBLE
                } else {
                    binding.formProgressIndicator.visibility = View.GONE
                }
                if (state.submittedMessage.isNotEmpty()) {
                    Toast.makeText(requireContext(), state.submittedMessage, Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                }
                if (state.localityName.isNotEmpty()) {
                    binding.footerLabel.text = state.localityName
                }
                // When the operator choices arrive, the saved form is requested, so the rows it
                // rebuilds have names to select from. A one-entry list is not copied, which leaves
                // competitorList empty and makes the add icon show the empty-list toast.
                state.competitorList?.let { list ->
                    val logger = Timber
                    logger.tag("competitor list")
                    logger.d(list.toString())
                    if (list.isNotEmpty()) {
                        if (list.size > 1) {
                            competitorList.addAll(list)
                        }
                        binding.operatorRootLayout.visibility = View.VISIBLE
                        triggerGetForm()
                        if (isEditable) {
                            binding.firstIcon.visibility = View.VISIBLE
                        } else {
                            binding.firstIcon.visibility = View.GONE
                        }
                    }
                }

                // Each form emission passes its id back to the view model and then redraws the
                // fields and adds the saved rows.
                state.formData?.let {
                    val logger = Timber
                    logger.tag("form data")
                    logger.d(it.toString())
                    formViewModel.onEvent(FormUIEvent.GetFormId(it.id))
                    setUpDataInUI(it)
                }

                // Every non-empty error is passed, with the state code, to the unauthorized-token
                // handler before being shown. That one literal message also closes the sheet.
                state.error.let {
                    if (it.isNotEmpty()) {
                        Routers.unAuthorizedToken.onUnAuthorizedToken(state.code)
                        setUpErrorInUI(it)
                        if (it == "Form saved in device.") {
                            dismiss()
                        }
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the taken list from the names shown in all spinners, skipping any spinner still on
     * the unselected text.
     */
    private fun resetDummyOperatorList() {
        if (dummyOperatorList.isNotEmpty()) {
            dummyOperatorList.clear()
        }
        spinnerList.forEach {
            if (it.selectedItem!= getString(R.string.select_operator)){
                dummyOperatorList.add(it.selectedItem.toString())
            }
        }
    }

    /**
     * Any saved count that starts with "0" is shown as an empty field, so "0" and "007" both
     * appear blank; other values are shown as stored.
     */
    internal fun setUpDataInUI(formEntity: FormEntity) {

        if (formEntity.houseHoldCount?.startsWith("0") == true) {
            binding.etHouseholdCount.setText("")
        } else {
            binding.etHouseholdCount.setText(formEntity.houseHoldCount)
        }

        if (formEntity.homePassCount?.startsWith("0") == true) {
            binding.etHomePassCount.setText("")
        } else {
            binding.etHomePassCount.setText(formEntity.homePassCount)
        }

        if (formEntity.mobilityUserCount?.startsWith("0") == true) {
            binding.etMobilityUserCount.setText("")
        } else {
            binding.etMobilityUserCount.setText(formEntity.mobilityUserCount)
        }

        if (formEntity.b2bUserCount?.startsWith("0") == true) {
            binding.etB2bUserCount.setText("")
        } else {
            binding.etB2bUserCount.setText(formEntity.b2bUserCount)
        }

        if (formEntity.voWifiUserCount?.startsWith("0") == true) {
            binding.etVoWifiUserCount.setText("")
        } else {
            binding.etVoWifiUserCount.setText(formEntity.voWifiUserCount)
        }

        if (formEntity.leadsCount?.startsWith("0") == true) {
            binding.etLeadsCount.setText("")
        } else {
            binding.etLeadsCount.setText(formEntity.leadsCount)
        }

        setUpOperatorLayout(formEntity.operatorList)

    }

    /**
     * Every error is toasted. It also marks a field only when the text equals one of the six field
     * error strings; any other message is just toasted.
     */
    internal fun setUpErrorInUI(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        if (errorMessage == getString(R.string.error_hh)) {
            binding.etHouseholdCount.error = errorMessage
        } else if (errorMessage == getString(R.string.error_hp)) {
            binding.etHomePassCount.error = errorMessage
        } else if (errorMessage == getString(R.string.error_mobility)) {
            binding.etMobilityUserCount.error = errorMessage
        } else if (errorMessage == getString(R.string.error_b2b)) {
            binding.etB2bUserCount.error = errorMessage
        } else if (errorMessage == getString(R.string.error_vo_wifi)) {
            binding.etVoWifiUserCount.error = errorMessage
        } else if (errorMessage == getString(R.string.error_leads)) {
            binding.etLeadsCount.error = errorMessage
        }
    }

    /**
     * Adds one row per saved operator, with the competitor names and the saved name preselected. A
     * saved count of exactly "0" is shown blank. In read-only mode the row's delete icon, count
     * and spinner are disabled and the spinner gets the plain background.
     */
    private fun setUpOperatorLayout(operatorList: List<CompetitorInfo>?) {
        operatorList?.forEach { competitor ->
            val logger = Timber
            logger.tag("competitor info")
            logger.d(operatorList.toString())
            val buttonContainer = binding.operatorRootLayout
            val operatorLayout = layoutInflater.let {
                OperatorLayoutBinding.inflate(it)
            }.operatorCardView
            operatorLayout.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 10, 0, 0)
                }
                buttonContainer.addView(this)
            }

            val operatorSpinner = operatorLayout.findViewById<Spinner>(R.id.operatorSpinner)
            val operatorCountTxt = operatorLayout.findViewById<TextView>(R.id.operatorCountEditText)
            if (competitor.homePassCount=="0"){
                operatorCountTxt.text = ""
            }else{
                operatorCountTxt.text = competitor.homePassCount
            }
            setUpSpinner(operatorSpinner, getOperatorInfoList(competitorList), competitor.operatorName)
            spinnerList.add(operatorSpinner)
            val deleteButton = operatorLayout.findViewById<ImageView>(R.id.deleteIcon)
            if(!isEditable){
                deleteButton.visibility = View.GONE
                operatorCountTxt.inputType = InputType.TYPE_NULL
                operatorCountTxt.isEnabled = false
                operatorCountTxt.isClickable = false
                operatorSpinner.isEnabled = false
                operatorSpinner.isClickable = false
                operatorSpinner.background = requireContext().getDrawable(R.drawable.spinner_background)
            }else{
                deleteButton.visibility = View.VISIBLE
            }
            deleteButton.setOnClickListener {
                dummyOperatorList.remove(operatorSpinner.selectedItem.toString())
                spinnerList.remove(operatorSpinner)
                buttonContainer.removeView(operatorLayout)
                hideAddOperatorButton()
            }
        }
        // Set after all rows are added; for example, three saved rows give 2, and an empty or null
        // list gives 0.
        operatorSize = if (operatorList != null) {
            (operatorList.size - 1).coerceAtLeast(0)
        } else {
            0
        }
    }

    /**
     * Builds the spinner's entries from the names in the given list. When a name is given, it
     * selects that name and records it as the last accepted choice, so a later refused pick rolls
     * back to it.
     */
    private fun setUpSpinner(operatorSpinner: Spinner, competitorList: List<CompetitorInfo>, operatorName: String? = null) {
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            competitorList.map { it.operatorName} )
        operatorSpinner.adapter = arrayAdapter
        operatorSpinner.onItemSelectedListener = dropDownItemSelectedItem
        if(operatorName != null){
            val position = arrayAdapter.getPosition(operatorName)
            operatorSpinner.setSelection(position, true)
            previousSelections[operatorSpinner] = operatorName
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the sheet is given none of its arguments:
        // it has lost its order, locality and whether it may be edited, so it closes; the screen
        // that showed it opens it anew.
        if (needCompetitor == null) dismiss()
    }

    /**
     * Set-up order matters: binding first, then read-only state and click handlers. The operator
     * request is delayed 400 ms, and state collection starts after that request is posted, all
     * before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = layoutInflater.inflate(R.layout.bottom_sheet_polygon_form, container, false)
            .let {
                val view = BottomSheetPolygonFormBinding.bind(it)
                view
            }
        setUpUI()
        handleClicks()
        Handler(Looper.getMainLooper()).postDelayed({
            // The sheet may have closed within the delay; without this check requireContext would
            // throw on a detached fragment.
            if (!isAdded) return@postDelayed
            formViewModel.onEvent(FormUIEvent.ClickOnGetOperatorButton(orderId ?: PersistenceManager(requireContext()).getOrderId()))
        }, 400)

        observeStates()

        localityName?.let {
            binding.footerLabel.text = it
        }
        return binding.root
    }

    /**
     * The locality name always uses the stored order id, while the form uses the constructor's
     * orderId when it is non-empty.
     */
    internal fun triggerGetForm() {
        formViewModel.onEvent(FormUIEvent.GetLocalityName(PersistenceManager(requireContext()).getOrderId()))
        formViewModel.onEvent(FormUIEvent.ClickOnGetFormButton(
            if (orderId.isNullOrEmpty()) PersistenceManager(requireContext()).getOrderId() else orderId))
    }

    /**
     * Applies the width helper and makes the dialog non-cancelable. Back presses and outside taps
     * then don't close it; only the close icon, a submitted message or the saved-in-device error
     * do.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog
        if (bottomSheet != null) {
            applyDialogWidthPercent(requireContext().getMinTouchSize())

            bottomSheet.setCancelable(false)
        }
    }

    /**
     * In read-only mode the submit and add controls are hidden and all six count fields are made
     * read-only; editable mode changes nothing here.
     */
    private fun setUpUI() {
        if(!isEditable){
            binding.titleLabel.visibility = View.GONE
            binding.firstIcon.visibility = View.GONE
            binding.etMobilityUserCount.makeReadOnly()
            binding.etB2bUserCount.makeReadOnly()
            binding.etVoWifiUserCount.makeReadOnly()
            binding.etLeadsCount.makeReadOnly()
            binding.etHouseholdCount.makeReadOnly()
            binding.etHomePassCount.makeReadOnly()
        }
    }


}
