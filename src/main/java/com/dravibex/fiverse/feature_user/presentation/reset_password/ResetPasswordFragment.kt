/*
 * Drives a reset-password screen. It labels five password-rule rows and re-checks the rules on
 * every keystroke in the new-password field, showing a check or cancel icon for each rule. Tapping
 * update sends three events to ResetPasswordViewModel in order: the new password, the
 * confirmation, and a mobile number taken from the launching intent. While the screen is started,
 * a coroutine collects the view model's state and toggles the progress indicator and the button.
 * On success, or on error code "211", it returns to MobileLoginActivity with the screens above it
 * cleared, and while development settings are on it blocks use with a non-cancellable dialog.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentResetPasswordBinding
import com.dravibex.fiverse.databinding.SingleValidationFieldBinding
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()
    private lateinit var binding: FragmentResetPasswordBinding
    /**
     * Kept so onStart can dismiss the development-settings dialog once the setting is turned off;
     * it stays null until the dialog is first shown.
     */
    private var viewActionMessageDialog: ViewActionMessageDialog?=null

    /**
     * Only onTextChanged does any work. The watcher is attached in setUpUI, after binding is
     * inflated.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkValidations()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Shown by setUpErrorInUI when the error text equals the password-criteria message; the OK
     * button only dismisses it.
     */
    private fun alertDialogToDisplayPasswordValidation() {
        val title = getString(R.string.dialog_title_warning)
        val message = getString(R.string.password_criteria_failure_message)
        val okBtnText = getString(R.string.ok_button_text_caps)
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okBtnText) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Each rule is checked on its own against the current text, so several icons can change at
     * once. For "Password1" the digit, uppercase and lowercase rules pass and the length of 9
     * falls in 8..15, but there is no special character, so only that row shows the cancel icon.
     */
    private fun checkValidations() {
        val isHasOneNumber = binding.etNewPassword.text.toString().any { it.isDigit() }
        setCheckValidationInUI(isHasOneNumber, binding.passwordValidation.oneNoValidationField)

        val isHasOneUpperCase = binding.etNewPassword.text.toString().any { it.isUpperCase() }
        setCheckValidationInUI(isHasOneUpperCase, binding.passwordValidation.oneUppercaseValidationField)

        val isHasOneLowerCase = binding.etNewPassword.text.toString().any { it.isLowerCase() }
        setCheckValidationInUI(isHasOneLowerCase, binding.passwordValidation.oneLowercaseLetterValidationField)

        // The hyphen is the last character in the class, so it is matched literally; any one
        // listed symbol anywhere in the text satisfies the rule.
        val specialCharPattern = "^.*[!@#\$%^&*()_+=-].*\$".toRegex()
        val isHasOneSpecialChar = specialCharPattern.containsMatchIn(binding.etNewPassword.text.toString())
        setCheckValidationInUI(isHasOneSpecialChar, binding.passwordValidation.oneSpecialCharValidationField)

        // Both bounds are inclusive: 8 and 15 characters pass, 7 and 16 fail.
        val isPasswordLimit = binding.etNewPassword.text.toString().length in 8..15
        setCheckValidationInUI(isPasswordLimit, binding.passwordValidation.passLimitValidationField)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.updateButton.setOnClickListener {
            triggerUpdatePasswordEvent()
        }
        // Returning true consumes touches on the root, so tapping outside a field hides the
        // keyboard.
        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(binding.root, this@ResetPasswordFragment)
            return@setOnTouchListener true
        }
        binding.backButton.setOnClickListener {
            onBackButton()
        }
        // The system back action goes through the same navigation as the on-screen back button.
        onBackPressedDispatcher.addCallback {
            onBackButton()
        }
    }

    private fun observeStates() {
        // repeatOnLifecycle restarts collection each time the screen reaches STARTED and cancels
        // it when it drops below. collectLatest abandons handling of a state once a newer one
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resetPasswordViewModel.resetPasswordState.collectLatest{state ->
                    if (state.isLoading) {
                        binding.progressIndicator.visibility = View.VISIBLE
                        binding.updateButton.isClickable = false
                        // The label is cleared so the progress indicator shows alone, and clicks
                        // are disabled so the request cannot be submitted twice.
                        binding.updateButton.text=""
                    }else {
                        binding.progressIndicator.visibility = View.GONE
                        binding.updateButton.isClickable = true
                        binding.updateButton.text = getString(R.string.btn_text_reset)
                    }

                    // A non-null resetPassword means success: its message is toasted, login is
                    // opened and this screen finishes.
                    state.resetPassword?.let { res ->
                        Toast.makeText(this@ResetPasswordFragment, res.message.toString(), Toast.LENGTH_SHORT).show()
                        val intent = Intent(this@ResetPasswordFragment, MobileLoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                        finish()
                    }
                    if (state.error.isNotEmpty()) {
                        setUpErrorInUI(state.error)
                        // Error code "211" also navigates back to login, after the error has been
                        // shown.
                        if (state.errorCode == "211") {
                            onBackButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an existing MobileLoginActivity to the front and removes the
     * screens above it; finish then closes this screen.
     */
    internal fun onBackButton() {
        val intent = Intent(this, MobileLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun setCheckValidationInUI(isReqMeet: Boolean, validationField: SingleValidationFieldBinding) {
        if (isReqMeet) {
            validationField.imageView.setImageResource(R.drawable.ic_validation_check)
        } else {
            validationField.imageView.setImageResource(R.drawable.ic_validation_cancel)
        }
    }

    /**
     * Errors are told apart by comparing their text with the localized criteria string. An error
     * must match that string exactly to get the dialog; any other text is shown as a toast.
     */
    internal fun setUpErrorInUI(error: String){
        if (error == getString(R.string.password_criteria_failure_message)) {
            alertDialogToDisplayPasswordValidation()
        } else {
            Toast.makeText(this@ResetPasswordFragment, error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setUpUI(){
        // This local binding shadows the field, which is why the listener below uses this.binding.
        val binding = binding.passwordValidation
        binding.oneNoValidationField.textView.text =
            getString(R.string.text_message_one_number)
        binding.oneUppercaseValidationField.textView.text =
            getString(R.string.text_message_uppercase)
        binding.oneLowercaseLetterValidationField.textView.text =
            getString(R.string.text_message_lowercase)
        binding.oneSpecialCharValidationField.textView.text =
            getString(R.string.text_message_special_character)
        binding.passLimitValidationField.textView.text =
            getString(R.string.text_message_pass_length)
        this.binding.etNewPassword.addTextChangedListener(textWatcher)
    }

    /**
     * The password and confirmation events go before the update click, so the view model already
     * holds both values when it handles the click. A missing MOBILE_NO_KEY extra is sent as an
     * empty string.
     */
    private fun triggerUpdatePasswordEvent(){
        resetPasswordViewModel.onEvent(ResetPasswordUiEvents.EnterPassword(binding.etNewPassword.text.toString()))
        resetPasswordViewModel.onEvent(ResetPasswordUiEvents.EnterConfirmPassword(binding.confirmPassword.text.toString()))
        resetPasswordViewModel.onEvent(ResetPasswordUiEvents.ClickOnUpdateButton(intent.getStringExtra("MOBILE_NO_KEY")?:""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned first because setUpUI, observeStates and handleClicks all read it.
        binding=FragmentResetPasswordBinding.inflate(layoutInflater)
        setUpUI()
        observeStates()
        handleClicks()
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        if (isDevelopmentSettingsEnabled(this)) {
            // The tag lookup stops a second dialog from being added when one is already attached,
            // for example on returning to the screen.
            if (supportFragmentManager.findFragmentByTag("DevelopmentSettingsEnabled") != null) return
            viewActionMessageDialog = ViewActionMessageDialog(
                "Development Settings Enabled",
                reasonDesc = "Development settings are enabled on your device. Please disable it to continue using the app.",
                actionButtonName = "OK",
                isDialogCancellable = false,
                onOkButtonClick = {
                    finish()
                }
            )
            viewActionMessageDialog?.show(
                supportFragmentManager,
                "DevelopmentSettingsEnabled"
            )
        } else {
            // Once the setting is off, a dialog shown earlier is dismissed, but only if it is
            // still visible.
            if (viewActionMessageDialog?.isVisible == true) {
                viewActionMessageDialog?.dismiss()
            }
        }
    }
}
