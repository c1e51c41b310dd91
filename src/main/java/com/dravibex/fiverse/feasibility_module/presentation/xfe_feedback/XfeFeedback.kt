/*
 * Shows a feedback dialog that records a call outcome: one of four radio statuses, free-text
 * remarks and, for rescheduling, a date and time. Each input is forwarded as an event to
 * XfeFeedbackViewModel. newInstance stores the arguments, onCreate reads them, and onCreateView
 * builds the binding by hand, then wires listeners and starts collecting three view-model flows.
 * onStart loads the remarks length limit and the rescheduling day limit from the user repository.
 * Submitting pushes the current status and remarks before the send event; errors and success come
 * back through feedBackState, and on success the refresh callback runs before the dialog
 * dismisses.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback

import timber.log.Timber
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.CallStatus
import com.dravibex.fiverse.databinding.DialogFeedbackBinding
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.setOnClick
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects userRepository before onStart, which reads it through getMasterData.
 */
@AndroidEntryPoint
class XfeFeedback : Hilt_XfeFeedback(R.layout.dialog_feedback) {

    /**
     * Read from the arguments in onCreate and handed to the view model in initValues.
     */
    private var userRecType: String? = null
    private var receiverId: String? = null
    /**
     * Set by setupRefreshAction and run only from dismissWithRefresh; it is a plain field, so a
     * recreated fragment has no callback until it is set again.
     */
    private var onReAction: (() -> Unit)? = null
    private val xfeFeedbackViewModel: XfeFeedbackViewModel by viewModels()

    /**
     * Assigned at the end of onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFeedbackBinding
    /**
     * Mirrors state.isLoading from feedBackState, and onSubmitClicked returns early while it is
     * true.
     */
    var submitInProgress: Boolean = false
    @Inject
    lateinit var userRepository: UserRepository

    companion object {

        /**
         * The values go into the arguments Bundle, so the fragment can read them back after the
         * system recreates it.
         */
        @JvmStatic
        fun newInstance(
            userRecType: String, receiverId: String
        ) = XfeFeedback().apply {
            arguments = Bundle().apply {
                putString(USER_REC_TYPE, userRecType)
                putString(RECEIVER_ID, receiverId)
            }
        }

        /**
         * Bundle keys for all the request parameters for this dialog
         */
        private const val USER_REC_TYPE = "User_Rec_Type"
        private const val RECEIVER_ID = "Receiver_Id"
    } // companion

    /**
     * Validates nothing itself; it re-sends the current status and remarks so the view model holds
     * the latest values when OnSendClick follows.
     */
    private fun checkValidFields() {
        val status = getSelectedRgStatus()
        xfeFeedbackViewModel.onEvent(
            FeedBackUiEvents.OnStatusSelected(status)
        )
        xfeFeedbackViewModel.onEvent(
            FeedBackUiEvents.EnterRemarks(
                binding.textView2.text.toString()
            )
        )
    }

    internal fun dismissWithRefresh() {
        onReAction?.invoke()
        dismiss()
    }

    /**
     * Any checked id other than the four buttons, including no selection, maps to CallStatus.NONE.
     */
    private fun getSelectedRgStatus(): CallStatus {
        return when (binding.rgGroup.checkedRadioButtonId) {
            R.id.rg_customerInterested -> CallStatus.CUSTOMER_INTERESTED
            R.id.rg_didNotPickUp -> CallStatus.DID_NOT_PICK_UP
            R.id.rg_customerNotInterested -> CallStatus.CUSTOMER_NOT_INTERESTED
            R.id.rg_requiredReScheduling -> CallStatus.RESCHEDULING_REQUIRED
            else -> CallStatus.NONE
        }
    }

    private fun handleClicks() {
        binding.mbUpdateRecordsBtn.setOnClick {
            onSubmitClicked()
        }

        // Choosing a status clears the status and remarks errors and re-sends the status, which
        // the status collector uses to show or hide tvText.
        binding.rgGroup.setOnCheckedChangeListener { _, checkedId ->
            // Handle radio button selection
            binding.tvRadioGroupError.visibility = View.GONE
            removeError()
            xfeFeedbackViewModel.onEvent(
                FeedBackUiEvents.OnStatusSelected(
                    getSelectedRgStatus()
                )
            )
        }

        binding.tvText.setOnClick {
            showDateTimePicker()
        }
    }

    /**
     * The date picker opens first and its callback opens the time picker. selectedDate comes from
     * Calendar.getInstance() when the date is picked, so its seconds and milliseconds are those of
     * that moment. For example, 2:30 PM formats as "…T14:30:ss.SSS" plus the zone offset, such as
     * +05:30, or Z at UTC.
     */
    private fun showDateTimePicker() {
        val calendar = Calendar.getInstance()
        val dateSetListener = DatePickerDialog(
            requireContext(), { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                selectedDate.set(Calendar.YEAR, year)
                selectedDate.set(Calendar.MONTH, month)
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Now select time
                TimePickerDialog(
                    requireContext(), { _, hourOfDay, minute ->
                        selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        selectedDate.set(Calendar.MINUTE, minute)

                        // Format as per API response format
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US
                        )
                        val formattedDate = dateFormat.format(selectedDate.time)

                        xfeFeedbackViewModel.onEvent(
                            FeedBackUiEvents.OnDateTimeSelected(formattedDate)
                        )
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false
                ).show()

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Set minimum date (today) and maximum date (configured days from today, 30 by default)
        dateSetListener.datePicker.minDate = calendar.timeInMillis
        // A missing limit or a limit of 0 falls back to 30 days; a loaded limit of 45 lets the
        // picker go 45 days past now.
        val maxDate = Calendar.getInstance().apply {
            val maxDays = rescheduledDaysLimit?.first?.takeIf { it != 0 } ?: 30
            add(Calendar.DAY_OF_MONTH, maxDays)
        }
        dateSetListener.datePicker.maxDate = maxDate.timeInMillis

        dateSetListener.show()
    }

    /**
     * Turns underscores into spaces, so CUSTOMER_NOT_INTERESTED becomes "CUSTOMER NOT INTERESTED";
     * being a member extension, it is callable only inside this class.
     */
    fun CallStatus.getFormattedName(): String {
        return name.replace("_", " ")
    }

    /**
     * Errors are routed by comparing the text to localized string resources, so the view model
     * must emit exactly those strings. An unmatched error shows a toast and closes the dialog, and
     * a "401" code first calls the unauthorized-token handler.
     */
    internal fun handleInvalidFields(error: String, code: String) {
        when (error) {
            getString(R.string.required_calling_status_message) -> {
                binding.tvRadioGroupError.visibility = View.VISIBLE
                binding.tvRadioGroupError.setText(error)
            }

            getString(R.string.required_remarks) -> {
                binding.textInputLayout2.isErrorEnabled = true
                binding.textInputLayout2.setError(error)
            }

            getString(R.string.no_network_error_message) -> {
                showFragmentToastMessage(error, false)
            }

            else -> {
                if (code == "401") {
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken(code)
                }
                showFragmentToastMessage(error, false)
                dismiss()
            }
        }
    }

    /**
     * Each pair holds a limit value and an optional message from getMasterData; both stay null
     * until the onStart coroutine fills them.
     */
    private var remarksLimit: Pair<Int, String?>? = null
    private var rescheduledDaysLimit: Pair<Int, String?>? = null

    /**
     * On first creation remarksLimit is still null, so the filter starts at 100 characters until
     * onStart replaces it; assigning filters also drops any filters set on the view before.
     */
    private fun initValues() {
        xfeFeedbackViewModel.setUserRecType(userRecType.toString())
        xfeFeedbackViewModel.setReceiverId(receiverId.toString())
        binding.textView2.onFocusChangeListener = focussedListener
        binding.textView2.addTextChangedListener(textChangedListener)
        val remarksMaxLength = remarksLimit?.first ?: 100
        val maxLengthFilter = InputFilter.LengthFilter(remarksMaxLength)
        binding.textView2.filters = arrayOf(maxLengthFilter)
    }

    @SuppressLint("SetTextI18n")
    private fun observeStates() {
        // These collectors run in the fragment's lifecycleScope, so they last until the fragment
        // is destroyed.
        lifecycleScope.launch {
            xfeFeedbackViewModel.feedBackState.collect { state ->
                submitInProgress = state.isLoading
                binding.progressBar.visibility = if (submitInProgress) View.VISIBLE else View.GONE
                binding.mbUpdateRecordsBtn.isClickable = !submitInProgress
                // The button text is cleared while loading and reset to the submit label
                // afterwards.
                binding.mbUpdateRecordsBtn.text = if (submitInProgress) "" else getString(R.string.submit)
                if (state.error.isNotEmpty()) {
                    handleInvalidFields(state.error, state.code)
                }
                // On success it shows the response message, or a generic success text when the
                // message is null, then runs the refresh callback and dismisses.
                state.feedBackResponse?.let {
                    val message = it.message ?: getString(R.string.success)
                    showFragmentToastMessage(
                        message, false
                    )
                    dismissWithRefresh()
                }
            }
        }
        lifecycleScope.launch {
            // Only RESCHEDULING_REQUIRED shows the date-time prompt; every other status hides it.
            xfeFeedbackViewModel.status.collect { status ->
                if (status == CallStatus.RESCHEDULING_REQUIRED) {
                    binding.tvText.visibility = View.VISIBLE
                    binding.tvText.text = getString(R.string.select_rescheduling_date_time)
                } else binding.tvText.visibility = View.GONE

                // Timber.tag applies only to the next log call, which is why the d call follows
                // right after.
                Timber.tag("Status")
                Timber.d("Status: $status")
            }
        }

        lifecycleScope.launch {
            // Empty values are skipped. A value such as "…T14:30:00.000+05:30" becomes "…
            // 14:30:00". This collector sets only the text; visibility belongs to the status
            // collector.
            xfeFeedbackViewModel.reschedulingDateTime.collect { dateTime ->
                // Convert the API format to readable format
                if (dateTime.isNotEmpty()) {
                    val formattedDate = Utility.reformatDate(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                        "yyyy-MM-dd HH:mm:ss",
                        dateTime
                    )
                    binding.tvText.text = "${getString(R.string.reschedule_at)}: $formattedDate"
                }
            }
        }
    }

    /**
     * The order matters: the current field values must reach the view model before OnSendClick.
     */
    private fun onSubmitClicked() {
        if (submitInProgress) return
        checkValidFields()
        xfeFeedbackViewModel.onEvent(FeedBackUiEvents.OnSendClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userRecType = it.getString(USER_REC_TYPE)
            receiverId = it.getString(RECEIVER_ID)
        }
    }

    /**
     * Each findRequiredView throws if its id is missing, so a layout change fails here and not
     * later. initValues, handleClicks and observeStates must run after the binding is assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.dialog_feedback, container, false)
        // Views without a binding reference are only checked for presence
        val textView2: TextInputEditText = view.findRequiredView(R.id.textView2)
        view.findRequiredView<FlexboxLayout>(R.id.flexboxLayout)
        val progressBar: ProgressBar = view.findRequiredView(R.id.progress_bar)
        view.findRequiredView<RadioButton>(R.id.rg_customerInterested)
        view.findRequiredView<RadioButton>(R.id.rg_didNotPickUp)
        view.findRequiredView<RadioButton>(R.id.rg_customerNotInterested)
        view.findRequiredView<RadioButton>(R.id.rg_requiredReScheduling)
        val rgGroup: FlexRadioGroup = view.findRequiredView(R.id.rg_group)
        val mbUpdateRecordsBtn: MaterialButton = view.findRequiredView(R.id.mb_updateRecordsBtn)
        val textInputLayout2: TextInputLayout = view.findRequiredView(R.id.textInputLayout2)
        view.findRequiredView<TextView>(R.id.tvCallStatusLabel)
        val tvRadioGroupError: TextView = view.findRequiredView(R.id.tvRadioGroupError)
        view.findRequiredView<TextView>(R.id.tvRemarksLabel)
        val tvText: TextView = view.findRequiredView(R.id.tv_text)
        view.findRequiredView<TextView>(R.id.tvTitle)
        // The root view is cast to RelativeLayout; any other root type throws ClassCastException.
        binding = DialogFeedbackBinding(
            view as RelativeLayout,
            textView2,
            progressBar,
            rgGroup,
            mbUpdateRecordsBtn,
            textInputLayout2,
            tvRadioGroupError,
            tvText
        )
        initValues()
        handleClicks()
        observeStates()
        return binding.root
    }

    /**
     * Clears only the remarks error; the status error is hidden separately by the radio listener.
     */
    private fun removeError() {
        binding.apply {
            // clear the remarks error if it is shown
            if (textInputLayout2.isErrorEnabled) {
                textInputLayout2.error = ""
                textInputLayout2.isErrorEnabled = false
            }
        }
    }

    /**
     * Fires both when the remarks field gains focus and when it loses focus.
     */
    private val focussedListener = View.OnFocusChangeListener { _, _ -> removeError() }

    /**
     * Only onTextChanged does anything, so each edit clears a shown remarks error.
     */
    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            removeError()
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    override fun onStart() {
        super.onStart()
        // Width is 70% of the screen on tablets and 95% elsewhere.
        val percent = if (requireContext().isTablet) 70 else 95
        applyDialogWidthPercent(percent)
        dialog?.setCancelable(false)

        // Runs on every start, so the limits are fetched again whenever the dialog returns to the
        // foreground. The new length filter replaces the one set in initValues.
        lifecycleScope.launch {
            remarksLimit = getMasterData("ULRCHL", 100)
            binding.textView2.filters = arrayOf(InputFilter.LengthFilter(remarksLimit?.first ?: 100))
            rescheduledDaysLimit = getMasterData("MXDYCL", 30)
        }
    }

    /**
     * Runs on the IO dispatcher and casts the repository to UserRepositoryImpl. It takes the first
     * validation whose key matches. A missing key yields (defaultValue, null), and missing
     * dataValidations yields null, which callers treat as 100 or 30. A non-numeric validation
     * value throws NumberFormatException. For example, validation "250" with an empty message
     * gives (250, null).
     */
    suspend fun getMasterData(key: String, defaultValue: Int): Pair<Int, String?>? {
        return withContext(Dispatchers.IO) {
            (userRepository as UserRepositoryImpl).getUserCount()
                ?.dataValidations
                ?.let { dataValidations ->
                    dataValidations.find { it.key == key }
                        .also { Timber.tag("Range value:"); Timber.d(it.toString()); }
                        .let { validation ->
                            (validation?.validation?.toInt() ?: defaultValue) to
                                validation?.message?.takeIf { it.isNotEmpty() }
                        }
                }
        }
    }

    /**
     * Unlike findViewById, it fails at once with the resource name of the missing id.
     */
    private inline fun <reified T : View> View.findRequiredView(@IdRes id: Int): T {
        return findViewById(id) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Must be called before a successful submit for the refresh to happen.
     */
    fun setupRefreshAction(listener: () -> Unit) {
        onReAction = listener
    }
}

// The dialog hands the view model the call's user kind and receiver, and asks whether it runs on a tablet.
private fun XfeFeedbackViewModel.setUserRecType(value: String) { userRecType = value }
private fun XfeFeedbackViewModel.setReceiverId(value: String) { receiverId = value }
/**
 * Lets onStart read the imported isTablet() check as a property.
 */
private val android.content.Context.isTablet get() = isTablet()
/**
 * Exposes the group's checked id as a property for the when in getSelectedRgStatus.
 */
private val FlexRadioGroup.checkedRadioButtonId get() = getCheckedRadioButtonId()
