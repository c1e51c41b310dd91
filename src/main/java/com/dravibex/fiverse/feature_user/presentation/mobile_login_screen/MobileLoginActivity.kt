/*
 * Drives a mobile-number-and-password login screen: input is pushed into MobileLoginViewModel as
 * UI events, and the screen is redrawn from the loginState flow it collects. A login result with
 * code 200, or a confirmed login, opens the OTP verification screen. Code 210 shows a dialog about
 * another active session, and choosing yes sends the confirm event. The activity also shows the
 * privacy policy in an embedded WebView that back presses close, and requests phone-state
 * permission to load the device IMEI. While resumed it listens on AppUpdateEventBus for
 * force-logout events, and while developer settings are on it shows a blocking dialog.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.R
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity
import com.dravibex.fiverse.databinding.FragmentMobileLoginBinding
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.network.AppUpdateEvent
import com.dravibex.fiverse.network.AppUpdateEventBus
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.DeviceInfo
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import com.dravibex.fiverse.utils.setSafeClickListener
import com.dravibex.fiverse.utils.showToastMessage
import com.dravibex.fiverse.utils.showUpdateDialog
import com.dravibex.fiverse.utils.permission_handler.PermissionHandler
import com.dravibex.fiverse.utils.permission_handler.PermissionResultCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MobileLoginActivity : Hilt_MobileLoginActivity(), PermissionResultCallback {

    private lateinit var binding: FragmentMobileLoginBinding
    /**
     * Set by the first back press and cleared two seconds later; a second press inside that window
     * exits.
     */
    private var isBackPressedOnce = false
    val mobileLoginViewModel by viewModels<MobileLoginViewModel>()
    /**
     * Kept so onStart can dismiss an earlier developer-settings dialog instead of stacking a new
     * one on top of it.
     */
    private var viewActionMessageDialog: ViewActionMessageDialog? = null
    /**
     * Mirrors state.isLoading from loginState; onClickLogin reads it to drop taps while a request
     * is pending.
     */
    private var loginInProgress = false
    /**
     * Holds the force-logout collector so checkApiStatus can cancel the previous one before
     * starting another.
     */
    private var apiStatusJob: Job? = null

    /**
     * Built on first access, which only happens inside state collection after onCreate has run.
     */
    private val persistenceManager: PersistenceManager by lazy { PersistenceManager(this) }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMobileLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webViewHandle()
        onBackPressedHandle()
        addTextChangeListener()
        handleClicks()
        initViews()
        observeResponse()
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is stored in PermissionHandler here, ahead of the request below; onPermissionGranted
        // runs only if every requested permission was granted.
        PermissionHandler.permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.values.all { it }) onPermissionGranted() else onPermissionDenied()
            }
        PermissionHandler.requestPermissions(listOf(Manifest.permission.READ_PHONE_STATE))
        binding.versionText.text = "App Version: 4.0.13"
    }

    // Clears field errors whenever an input gains or loses focus
    private val focussedListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _: View?, _: Boolean -> removeError() }

    private fun addTextChangeListener() {
        // Both inputs share one listener, so focus moving into or out of either field clears the
        // errors on both.
        binding.mobileNoInput.onFocusChangeListener = focussedListener
        binding.passwordInput.onFocusChangeListener = focussedListener
    }

    override fun onResume() {
        super.onResume()
        checkApiStatus()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webViewHandle() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient() // Keep navigation inside WebView
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {

    }

    private fun observeResponse() {
        // Collection runs in lifecycleScope, so it lasts until the activity is destroyed, and each
        // emitted state is applied in full, including any response it still carries.
        lifecycleScope.launch {
            mobileLoginViewModel.loginState.collect { state ->
                loginInProgress = state.isLoading
                binding.progressIndicator.visibility =
                    if (loginInProgress) View.VISIBLE else View.GONE
                binding.loginButton.isClickable = !loginInProgress
                // Blanking the label leaves the button empty while the progress indicator is
                // visible.
                binding.loginButton.text = if (state.isLoading) "" else getString(R.string.login)
                // An empty string means no error; any other text is routed by handleInvalidFields.
                if (state.error.isNotEmpty()) {
                    handleInvalidFields(state.error)
                }

                state.loginResponse?.let { response ->
                    persistenceManager.saveBearerToken(response.data?.temp_token ?: "")
                    when (response.code) {
                        // 210 means another session exists. The dialog's yes button sends
                        // ClickOnConfirmLoginButton, and that result arrives as
                        // confirmLoginResponse below.
                        210 -> {
                            handleErrorResponse(response.data?.message) {
                                mobileLoginViewModel.onEvent(MobileLoginUiEvents.ClickOnConfirmLoginButton)
                            }
                        }

                        200 -> {
                            openVerifyOtpScreen(
                                response.data?.otp ?: "",
                                response.data?.email ?: "",
                                response.message ?: ""
                            )
                        }

                        else -> {
                            showToastMessage(
                                this@MobileLoginActivity,
                                response.message ?: getString(R.string.something_went_wrong_message),
                                false
                            )
                        }

                    }

                }

                // The confirm step goes straight to OTP verification, but only when the response
                // carries data; otherwise nothing happens.
                state.confirmLoginResponse?.let { response ->
                    response.data?.let { data ->
                        openVerifyOtpScreen(
                            data.otp,
                            data.email ?: "",
                            response.message ?: ""
                        )
                    }
                }
            }
        }
    }


    private fun handleInvalidFields(error: String) {
        // Matching is by exact text against the string resources, so the view model must emit
        // these same localized strings to get an inline field error; any other text becomes a
        // toast.
        when (error) {
            getString(R.string.please_enter_valid_mobile_number) -> {
                binding.mobileNoLayout.isErrorEnabled = true
                binding.mobileNoLayout.error = error
            }

            getString(R.string.please_enter_strong_password) -> {
                binding.passwordLayout.isErrorEnabled = true
                // The password toggle icon is removed while the error shows, and removeError
                // restores it once the error clears.
                binding.passwordLayout.endIconMode = TextInputLayout.END_ICON_NONE
                binding.passwordLayout.error = error
            }

            else -> {
                Toast.makeText(
                    this,
                    error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun removeError() {
        // This is read before the first block runs, because that block can switch the password
        // flag off and the toggle icon would then never come back. For example, if both fields are
        // in error, the first block clears both, but passwordHadError is still true, so the icon
        // is restored.
        val passwordHadError = binding.passwordLayout.isErrorEnabled
        if (binding.mobileNoLayout.isErrorEnabled) {
            binding.mobileNoLayout.isErrorEnabled = false
            binding.passwordLayout.isErrorEnabled = false
        }
        if (passwordHadError) {
            binding.mobileNoLayout.isErrorEnabled = false
            binding.passwordLayout.isErrorEnabled = false
            binding.passwordLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
    }

    private fun checkValidFields() {
        // The current text is pushed to the view model first, so the login event that follows is
        // checked against what is on screen rather than stale values.
        mobileLoginViewModel.onEvent(MobileLoginUiEvents.EnterMobileNo(binding.mobileNoInput.text.toString()))
        mobileLoginViewModel.onEvent(MobileLoginUiEvents.EnterPassword(binding.passwordInput.text.toString()))
    }

    private fun onBackPressedHandle() {
        // Hides the WebView on back; otherwise the callback disables itself and re-dispatches, so
        // the next enabled callback or the default handling takes the press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.visibility == View.VISIBLE) {
                    binding.webView.visibility = View.GONE
                } else {
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        // Returning true consumes touches on the background, so tapping outside the inputs only
        // hides the keyboard and clears errors.
        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(binding.root, this@MobileLoginActivity)
            removeError()
            true
        }

        binding.loginButton.setSafeClickListener {
            onClickLogin()
        }

        binding.forgotPassword.setSafeClickListener {
            val intent = Intent(this, ForgotPasswordFragment::class.java)
            startActivity(intent)
        }

        // This callback is registered after the one in onBackPressedHandle, and the dispatcher
        // tries the most recently added enabled callback first, so this one handles back presses.
        // For example, a press at 0 s shows the toast, a press at 1.5 s calls finishAffinity, and
        // a press at 2.5 s starts over with the toast.
        onBackPressedDispatcher.addCallback {
            if (binding.webView.visibility == View.VISIBLE) {
                binding.webView.visibility = View.GONE
            } else if (isBackPressedOnce) {
                finishAffinity()
            } else {
                showToastMessage(this@MobileLoginActivity, "Press again to exit!!", false)
                isBackPressedOnce = true
                lifecycleScope.launch {
                    delay(2000)
                    isBackPressedOnce = false
                }
            }
        }

        binding.ssoButton.setSafeClickListener {
            val intent = Intent(this, WebViewSSOActivity::class.java)
            startActivity(intent)
        }

        binding.privacyPolicy.setSafeClickListener {
            // The policy page opens inside this screen's WebView, and the back handling hides it
            // again.
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadUrl("https://www.mobile-vendor.example/privacy-policy/")
        }
    }

    private fun onClickLogin() {
        // Drops taps while a login request is still loading.
        if (loginInProgress) return
        checkValidFields()
        mobileLoginViewModel.onEvent(MobileLoginUiEvents.ClickOnLoginButton)
    }

    private fun openVerifyOtpScreen(otpKey: String, emailId: String, message: String) {
        // Shows the server message, which may be empty, before leaving the screen.
        showToastMessage(this, message, false)

        val intent = Intent(
            this,
            VerifyOtpFragment::class.java
        )
            .apply {
                // The mobile number is read from the input at navigation time, not from the
                // response.
                putExtra("MOBILE_NO_KEY", binding.mobileNoInput.text.toString())
                putExtra("EMAIL_ID_KEY", emailId)
                putExtra("HOME_SCREEN_KEY", true)
                putExtra("OTP_KEY", otpKey)
            }
        startActivity(intent)
    }

    /**
     * Falls back to a built-in message when the server sends none; onPositiveAction is wired only
     * to the positive button.
     */
    private fun handleErrorResponse(errorMessage: String?, onPositiveAction: () -> Unit = {}) {
        val title = getString(R.string.multiple_session_detected)
        val message = errorMessage
            ?: "User is logged in other devices. Do you want to continue?"
        val positiveButtonText = getString(R.string.yes)
        val negativeButtonText = getString(R.string.no)
        val dialog = CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_session_expired,
            titleText = title,
            subTitleText = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            cancelButtonEnabled = true,
            positiveAction = { onPositiveAction() }
        )
        dialog.show(
            supportFragmentManager,
            "HandleMultipleLoginAlertDialog"
        )
    }

    override fun onPermissionGranted() {
        // Runs only when the permission request above reports every permission as granted.
        DeviceInfo.loadImei(this)
    }

    override fun onPermissionDenied() {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
    }

    private fun checkApiStatus() {
        // onResume runs on every return to the foreground, so the old collector is cancelled first
        // to keep a single subscriber.
        apiStatusJob?.cancel()
        apiStatusJob = lifecycleScope.launch {
            AppUpdateEventBus.eventFlowRef.collect { event ->
                when (event) {
                    is AppUpdateEvent.ForceLogout -> {
                        // Skips the dialog when the activity is closing or already destroyed.
                        if (!isFinishing && !isDestroyed) {
                            showUpdateDialog(
                                event.forceUpdate,
                                event.message,
                                event.url,
                                this@MobileLoginActivity
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked in onStart, so the block reappears whenever the user comes back after changing
        // settings; the dialog cannot be cancelled, and OK finishes the activity.
        if (isDevelopmentSettingsEnabled(this)) {
            viewActionMessageDialog?.takeIf { it.isAdded }?.dismiss()
            viewActionMessageDialog = ViewActionMessageDialog(
                title = "Development Settings Enabled",
                reasonDesc = "Development settings are enabled on your device. Please disable it to continue using the app.",
                actionButtonName = "OK",
                isDialogCancellable = false,
                onOkButtonClick = {
                    finish()
                }
            )
            viewActionMessageDialog?.show(supportFragmentManager, "DevelopmentSettingsEnabled")
        } else {
            // Once the setting is turned off, an earlier dialog that is still visible is
            // dismissed.
            viewActionMessageDialog?.takeIf { it.isVisible }?.dismiss()
        }
    }
}
