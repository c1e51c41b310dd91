/*
 * Runs the forgot-password screen: the user types a mobile number and taps send, and the screen
 * passes that number and the click to its view model. While at least started, it collects the view
 * model's send-OTP state. From that state it toggles the progress indicator and button, and on
 * success it shows the server message and opens VerifyOtpFragment with the number, email and OTP.
 * Errors go either to the input field or to a toast. onCreate must inflate the binding before it
 * wires clicks, focus and the collector, since each of these reads binding.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentForgotPasswordBinding
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_user.data.remote.response.OtpResponse
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    /**
     * Assigned in onCreate, and every other method reads it, so none of them may run before
     * onCreate inflates it.
     */
    lateinit var binding: FragmentForgotPasswordBinding
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    /**
     * Kept so that onStart can dismiss the developer-settings dialog once the settings are turned
     * off. It stays null until the settings are first found enabled.
     */
    private var viewActionMessageDialog: ViewActionMessageDialog? = null

    private fun addTextChangeListener() {
        binding.mobileNoEditText.onFocusChangeListener = focussedListener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        // Touching anywhere on the root hides the keyboard and clears the field error, and
        // returning true consumes the touch.
        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(binding.root, this@ForgotPasswordFragment)
            removeError()
            return@setOnTouchListener true
        }
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.sendOtpButton.setOnClickListener {
            triggerForgotPasswordEvent()
        }

    }

    private fun observeSendOtpStates() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the screen drops below STARTED and
                // restarts collection each time it returns. collectLatest cancels handling of an
                // older state when a newer one arrives.
                forgotPasswordViewModel.sendOtpState.collectLatest { state ->

                    when (state.isLoading) {
                        true -> {
                            binding.progressIndicator.isVisible = true
                            binding.sendOtpButton.isClickable = false
                            binding.sendOtpButton.isEnabled = false
                            binding.sendOtpButton.text = ""
                        }

                        false -> {
                            binding.progressIndicator.isVisible = false
                            binding.sendOtpButton.isClickable = true
                            binding.sendOtpButton.isEnabled = true
                            binding.sendOtpButton.text = getString(R.string.get_otp)
                        }
                    }

                    state.data?.let {
                        Toast.makeText(
                            this@ForgotPasswordFragment, it.message.toString(), Toast.LENGTH_SHORT
                        ).show()

                        val intent =
                            Intent(this@ForgotPasswordFragment, VerifyOtpFragment::class.java)
                        intent.putExtra("MOBILE_NO_KEY", binding.mobileNoEditText.text.toString())
                        // data is cast to a nullable OtpResponse, and the safe call followed by
                        // toString() puts the text "null" into the extra when either value is
                        // null.
                        intent.putExtra("EMAIL_ID_KEY", (it.data as OtpResponse?)?.email.toString())
                        intent.putExtra("OTP_KEY", (it.data as OtpResponse?)?.otp.toString())
                        startActivity(intent)
                    }

                    // An empty error string means there is no error, so nothing is shown.
                    if (state.error.isNotEmpty()) {
                        setUpErrorInUI(state.error)
                    }
                }
            }
        }
    }

    private fun removeError() {
        if (binding.mobileNoInputLayout.isErrorEnabled)
            binding.mobileNoInputLayout.setErrorEnabled(false)
    }

    private val focussedListener =
        View.OnFocusChangeListener { _, _ ->
            removeError()
        }

    fun setUpErrorInUI(
        error: String,
    ) {
        // The error is compared with the localized registered-mobile string. Only an exact match
        // is shown inline on the mobile field, and any other message becomes a short toast.
        when (error) {
            getString(R.string.registered_mobile_no_error_string) -> {
                binding.mobileNoInputLayout.setErrorEnabled(true)
                binding.mobileNoInputLayout.error = error
            }

            else -> {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun triggerForgotPasswordEvent() {
        val mobileNo: String = binding.mobileNoEditText.text.toString()

        // EnterMobileNo is sent before ClickOnSendOtpButton on every tap, so the view model
        // receives the current text ahead of the click.
        forgotPasswordViewModel.onEvent(
            ForgotPasswordUiEvents.EnterMobileNo(mobileNo)
        )
        forgotPasswordViewModel.onEvent(
            ForgotPasswordUiEvents.ClickOnSendOtpButton
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentForgotPasswordBinding.inflate(layoutInflater)
        handleClicks()
        addTextChangeListener()
        observeSendOtpStates()
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // The check repeats on every start, so turning developer settings off and returning to the
        // screen removes the block. While they are on, the dialog cannot be cancelled and its
        // button finishes the screen.
        if (isDevelopmentSettingsEnabled(this)) {
            viewActionMessageDialog = ViewActionMessageDialog(
                "Development Settings Enabled",
                reasonDesc = "Development settings are enabled on your device. Please disable it to continue using the app.",
                actionButtonName = "OK",
                isDialogCancellable = false,
                onOkButtonClick = { finish() },
            )
            viewActionMessageDialog!!.show(supportFragmentManager, "DevelopmentSettingsEnabled")
        } else {
            // The dialog is dismissed only if one was created earlier and is still visible, which
            // avoids dismissing a dialog that was never shown.
            if (viewActionMessageDialog != null && viewActionMessageDialog!!.isVisible) {
                viewActionMessageDialog!!.dismiss()
            }
        }
    }
}
