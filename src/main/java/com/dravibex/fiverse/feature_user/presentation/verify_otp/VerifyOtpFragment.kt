/*
 * Drives the OTP verification screen. It masks the email from the launching intent, runs a resend
 * countdown, sends the typed OTP or a resend request to VerifyOtpViewModel, and reacts to the
 * states it emits. The intent's HOME_SCREEN_KEY picks the path. When true, a successful
 * verification stores the session in PersistenceManager and opens MainActivity. Otherwise a
 * temporary token is stored and ResetPasswordFragment opens, after a confirm-login dialog when the
 * response code is 210. Errors become toasts and go to handleErrorCode, which may clear the
 * database and return to MobileLoginActivity.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentOtpValidationBinding
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment
import com.dravibex.fiverse.interfaces.TimerInterface
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.handleErrorCode
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import com.dravibex.fiverse.utils.showToastMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class VerifyOtpFragment : Hilt_VerifyOtpFragment(), TimerInterface {

    lateinit var binding: FragmentOtpValidationBinding

    /**
     * Created in setUpDataInUI during onCreate. Both onDestroy and the resend handler rely on it
     * existing by then.
     */
    lateinit var otpCountDownTimer: OtpTimer

    val verifyOtpViewModel: VerifyOtpViewModel by viewModels()

    /**
     * Used only to clear all tables when an error code calls for a session reset.
     */
    @Inject
    lateinit var database: AirtelFtthDbSchema

    /**
     * Receives the session values from a successful verification.
     */
    @Inject
    lateinit var persistenceManager: PersistenceManager


    // Development Time Dialog
    private var viewActionMessageDialog: ViewActionMessageDialog? = null

    // Profile View Model
    private val profileViewModel: ProfileViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOtpValidationBinding.inflate(layoutInflater)

        // Set instance to this class only
        Routers.verifyOtpFragment = this

        // Builds the timer and UI first, so the click handlers and state collector set up next can
        // use otpCountDownTimer.
        setUpDataInUI()

        handleClicks()
        observeStates()

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates this screen's views after destruction.
        otpCountDownTimer.cancel()
        // Clears the reference set in onCreate so Routers does not keep a destroyed screen.
        Routers.verifyOtpFragment = null
    }

    /**
     * Restores the resend link to its normal, clickable state once the countdown ends; onTick
     * disables it while counting.
     */
    override fun onFinish() {
        binding.tvResendOtp.text = getString(R.string.resend_the_otp)
        binding.tvResendOtp.typeface = Typeface.DEFAULT
        binding.tvResendOtp.isClickable = true
        binding.tvResendOtp.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so the blocking dialog appears again whenever the user returns
        // with developer settings still on, and its OK action closes the screen.
        if (isDevelopmentSettingsEnabled(this)) {
            viewActionMessageDialog = ViewActionMessageDialog(
                "Development Settings Enabled",
                null,
                "Development settings are enabled on your device. Please disable it to continue using the app.",
                "OK",
                false,
                { finish() }
            )
            viewActionMessageDialog?.show(supportFragmentManager, "DevelopmentSettingsEnabled")
        } else {
            // If the settings were turned off meanwhile, a dialog still visible from an earlier
            // start is dismissed.
            viewActionMessageDialog?.takeIf { it.isVisible }?.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction: 9500 ms gives 9, which is padded to "09", while
        // 15000 ms gives "15".
        val secondsLeft = millisUntilFinished / 1000

        val time: String = if (secondsLeft > 9) {
            secondsLeft.toString()
        } else {
            "0$secondsLeft"
        }

        binding.tvResendOtp.text = getString(R.string.resend_the_otp_after_time, time)
        binding.tvResendOtp.typeface = Typeface.DEFAULT_BOLD
        binding.tvResendOtp.isClickable = false
        // The link stays disabled on every tick until onFinish re-enables it.
        binding.tvResendOtp.isEnabled = false
    }

    private fun setUpDataInUI() {
        // OTP CountDown Timer
        otpCountDownTimer = OtpTimer()

        // Mask the email: keep the first three characters and hide the rest of the local part
        val email = intent.getStringExtra("EMAIL_ID_KEY").orEmpty()
        // A missing, empty or @-less email shows the text "Invalid email" instead of a masked
        // address.
        val maskedEmail = if (email.isEmpty() || !email.contains("@")) {
            "Invalid email"
        } else {
            var atIndex = email.indexOf("@")
            if (atIndex < 3) {
                atIndex = email.length
            }
            val maskedPart = email.substring(3, atIndex).map { "*" }.joinToString("")
            "${email.substring(0, 3)}$maskedPart${email.substring(atIndex)}"
        }
        binding.tvEmailVerificationDescription.text =
            getString(R.string.verification_number, maskedEmail)


        // The countdown starts only when the launching intent carried an OTP_KEY extra.
        if (intent.getStringExtra("OTP_KEY") != null) {
            otpCountDownTimer.start()
        }

    }

    private fun triggerSendOtpButton() {
        // From the home-screen path an empty mobile number is sent; otherwise the intent's number
        // is used, or an empty string if it is missing.
        val isHomeScreen = intent.getBooleanExtra("HOME_SCREEN_KEY", false)
        val navigatorMobileNo = if (isHomeScreen) {
            ""
        } else {
            intent.getStringExtra("MOBILE_NO_KEY").orEmpty()
        }
        verifyOtpViewModel.onEvent(
            VerifyOtpUiEvents.ClickOnResendOtpButton(
                navigatorMobileNo
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClicks() {
        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(binding.root, this@VerifyOtpFragment)
            // Returning true consumes the touch after hiding the keyboard.
            true
        }
        // Verification Screen Button
        binding.btnVerification.setOnClickListener {
            triggerVerifyOtpEvent()
        }

        // Verification Screen Resend Button
        binding.tvResendOtp.setOnClickListener {
            triggerSendOtpButton()
        }

        // Back Icon
        binding.incidentVerificationBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }


    private fun observeStates() {
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and resumes on each restart;
            // collectLatest cancels handling of an older state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                verifyOtpViewModel.verifyOtpState.collectLatest {

                    // While loading, the button text is cleared, the progress bar shows, and
                    // neither the button nor the resend link takes clicks.
                    if (it.isLoading) {
                        binding.pbVerification.visibility = View.VISIBLE
                        binding.btnVerification.isClickable = false
                        binding.btnVerification.text = ""
                        binding.tvResendOtp.isClickable = false
                    } else {
                        binding.pbVerification.visibility = View.GONE
                        binding.btnVerification.isClickable = true
                        binding.btnVerification.text = getString(R.string.continuee)
                        binding.tvResendOtp.isClickable = true
                    }

                    // One state can carry several response fields and an error, so each is checked
                    // on its own below.
                    it.verifyOtp?.let { loginResponse ->
                        val navigateToHomeScreen = intent.getBooleanExtra("HOME_SCREEN_KEY", false)

                        showToastMessage(this@VerifyOtpFragment,
                            loginResponse.message.toString(), false)

                        if (navigateToHomeScreen) {
                            // On the home-screen path the full session is saved before
                            // MainActivity opens, with missing strings stored as empty and missing
                            // lists as empty lists.
                            persistenceManager.saveUserMobile((loginResponse.data as LoginResponse?)?.mobileNumber.orEmpty())
                            persistenceManager.saveUserId(loginResponse.data?.userId.toString())
                            persistenceManager.saveBearerToken(loginResponse.data?.bearerToken.orEmpty())
                            persistenceManager.saveRefreshToken(loginResponse.data?.refreshToken.orEmpty())
                            persistenceManager.saveRoleCode(loginResponse.data?.roleCode.orEmpty())
                            persistenceManager.saveUserCircles(loginResponse.data?.circles ?: listOf())
                            persistenceManager.saveUserNavigation(loginResponse.data?.navigations ?: listOf())
                            persistenceManager.saveUserSubNavigation(loginResponse.data?.subFeatureNavigations)
                            navigateToNextScreen(true)
                        } else {
                            // On the other path only temp_token is saved, as the bearer token.
                            persistenceManager.saveBearerToken((loginResponse.data as LoginResponse?)?.temp_token.orEmpty())
                            // Status code 210 for handling multiple device
                            if(loginResponse.code == 210){
                                // Choosing Yes sends ClickOnConfirmForgotButton, and the
                                // confirmLoginResponse state that follows opens the reset screen
                                // through the block below.
                                showConsent(loginResponse.data?.message.toString(),
                                    onPositiveAction = { verifyOtpViewModel.onEvent(VerifyOtpUiEvents.ClickOnConfirmForgotButton) })
                            }else{
                                navigateToNextScreen(false)
                            }
                        }
                    }

                    it.resendOtp?.let { resendOtpResponse ->
                        Toast.makeText(
                            this@VerifyOtpFragment,
                            resendOtpResponse.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Restarts the countdown after a successful resend, so the resend link is
                        // locked again for the new countdown.
                        if (::otpCountDownTimer.isInitialized) {
                            otpCountDownTimer.start()
                        }
                    }
                    it.confirmLoginResponse?.let { data ->
                        showToastMessage(this@VerifyOtpFragment,
                            data.message.toString(), false)
                        navigateToNextScreen(homeScreenKey = false)
                    }

                    // A non-empty error shows a toast, and its code then goes to the one-argument
                    // handleErrorCode below.
                    if (it.error.isNotEmpty()) {
                        Toast.makeText(this@VerifyOtpFragment, it.error, Toast.LENGTH_SHORT).show()
                        handleErrorCode(it.code)
                    }
                }
            }
        }
    }

    private fun navigateToNextScreen(homeScreenKey: Boolean) {
        // true opens MainActivity; false opens ResetPasswordFragment with the same MOBILE_NO_KEY
        // this screen received, or empty if absent.
        val intent = if (homeScreenKey) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, ResetPasswordFragment::class.java).apply {
                putExtra("MOBILE_NO_KEY", this@VerifyOtpFragment.intent.getStringExtra("MOBILE_NO_KEY") ?: "")
            }
        }
        // Clearing the task and finishing means Back cannot return to the OTP screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun triggerVerifyOtpEvent() {
        val navigateToHomeScreen = intent.getBooleanExtra("HOME_SCREEN_KEY", false)
        // The typed OTP is sent as its own event before the verify event, in that order.
        verifyOtpViewModel.onEvent(VerifyOtpUiEvents.EnterOtp(binding.pvOtp.text.toString()))

        val navigatorMobileNo = if (navigateToHomeScreen) {
            ""
        } else {
            (intent.getStringExtra("MOBILE_NO_KEY") ?: "")
        }
        verifyOtpViewModel.onEvent(VerifyOtpUiEvents.ClickOnVerifyOtpButton(navigatorMobileNo))
    }

    /**
     * Choosing No backs out through the back dispatcher, and choosing Yes runs onPositiveAction.
     */
    private fun showConsent(errorMessage: String?, onPositiveAction: () -> Unit = {}) {
        val dialog = CustomDialogFragment.newInstance(
            R.drawable.ic_dialog_confirm,
            getString(R.string.confirm_login),
            errorMessage.orEmpty(),
            getString(R.string.no),
            getString(R.string.yes),
            true,
            { onPositiveAction() },
            { onBackPressedDispatcher.onBackPressed() }
        )
        dialog.show(
            supportFragmentManager,
            "HandleMultipleLoginAlertDialog"
        )
    }

    /**
     * Starts MobileLoginActivity as a fresh task and closes this screen.
     */
    private fun proceedLogout() {
        val intent = Intent(this, MobileLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    /**
     * Wraps the shared handleErrorCode utility. All database tables are cleared on the IO
     * dispatcher only when it returns true, and after that only codes 111, 115, 401 and "Log Out"
     * lead to the login screen.
     */
    private fun handleErrorCode (errorCode: String) {
        lifecycleScope.launch {
            // Check for unauthorized token error
            if (handleErrorCode(errorCode, profileViewModel, this@VerifyOtpFragment) != true)
                // A false or null result ends here, with nothing cleared.
                return@launch

            // Clear the user's session data
            val isCleared = withContext(Dispatchers.IO) {
                database.clearAllTables()
            }

            // The clear result is only logged, not acted on.
            Timber.tag("onUnAuthorizedToken").e("onUnAuthorizedToken :> isCleared: $isCleared")

            // Any other code leaves the user on this screen after the tables are cleared.
            when (errorCode) {
                "111", "115", "401", "Log Out" -> proceedLogout()
            }
        }
    }
}
