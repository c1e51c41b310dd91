/*
 * Runs the SSO exchange in an embedded web view in one of two modes, chosen by the
 * isLogoutOperation extra. onCreate starts the state collector, sets up a client that watches for
 * the redirect address, and loads the login or logout address from settings with that redirect
 * attached. In login mode the code in the redirect goes to the view model. The collector then
 * saves the session, marks the login as SSO and opens the main screen. In logout mode, either the
 * redirect or a main-frame load error sets the result and closes the screen. saveLoginSession is
 * also used by the task-app sign-in.
 */
package com.dravibex.fiverse.auth.sso

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.WebviewSsoBinding
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.showToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Signs in through the SSO web page, or with the extra isLogoutOperation signs out of it and
 * returns RESULT_OK once the page confirms it.
 */
@AndroidEntryPoint
class WebViewSSOActivity : Hilt_WebViewSSOActivity() {

    private lateinit var binding: WebviewSsoBinding
    private val ssoLoginViewModel: SSOLoginViewModel by viewModels()
    private val persistenceManager by lazy { PersistenceManager(this) }
    /**
     * Read once in onCreate and consulted later by the client callbacks.
     */
    private var isLogoutOperation = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebviewSsoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isLogoutOperation = intent.getBooleanExtra("isLogoutOperation", false)
        // Collection starts before the page is loaded, ahead of any code a redirect can deliver.
        observeLoginState()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false lets the web view load every other address itself, and returning
            // true for the redirect stops it from loading the app's own scheme.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The SSO page hands back by sending the browser to the redirect address: with the
                // token code after a sign-in, with logout=true after a sign-out.
                if (!request.url.toString().startsWith(SSO_REDIRECT_URI)) return false
                val code = request.url.getQueryParameter("code")
                if (isLogoutOperation) {
                    // Only logout=true counts as success; a missing or different value, such as
                    // logout=false, gives RESULT_CANCELED.
                    setResult(if (request.url.getQueryParameter("logout") == "true") RESULT_OK else RESULT_CANCELED)
                    finish()
                } else if (!code.isNullOrEmpty()) {
                    ssoLoginViewModel.initiateSSOLogin(code)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            // Only logout mode reacts, and only to main-frame failures; errors on sub-resources,
            // and all errors during login, are ignored.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (isLogoutOperation && request.isForMainFrame) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
        // Stays visible until onPageFinished hides it; the collector also toggles it while the
        // login request runs.
        binding.progressBar.visibility = View.VISIBLE
        val ssoUrl = Utility.getSetting(this, if (isLogoutOperation) R.string.sso_logout_url else R.string.sso_login_url)
        binding.webView.loadUrl(
            Uri.parse(ssoUrl).buildUpon().appendQueryParameter("redirect_uri", SSO_REDIRECT_URI).build().toString()
        )
    }

    /**
     * Each emitted state sets the spinner. An error is toasted but the screen stays open, while a
     * reply is saved and IsSSOLogin is set to true before the result is set and the main screen
     * opens.
     */
    private fun observeLoginState() {
        lifecycleScope.launch {
            ssoLoginViewModel.loginState.collect { state ->
                binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                state.error?.let { showToastMessage(it, false) }
                state.loginResponse?.let { loginResponse ->
                    persistenceManager.saveLoginSession(loginResponse)
                    persistenceManager.getPrefs().edit { putBoolean("IsSSOLogin", true) }
                    // RESULT_OK reaches a caller waiting for a result, and the cleared new task
                    // then replaces the whole stack.
                    setResult(RESULT_OK)
                    startActivity(Intent(this@WebViewSSOActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }
            }
        }
    }
}

/** Where the SSO page sends the browser back to; the web view stops there. */
private const val SSO_REDIRECT_URI = "com.dravibex.fiverse://sso"

/**
 * Stores the session of a sign-in reply the way the OTP screen does after a login.
 */
internal fun PersistenceManager.saveLoginSession(loginResponse: LoginResponse) {
    // Null text fields are stored as empty strings and null lists as empty lists; userId is stored
    // as its text form, and subFeatureNavigations is passed through as given.
    saveUserMobile(loginResponse.mobileNumber.orEmpty())
    saveUserId(loginResponse.userId.toString())
    saveBearerToken(loginResponse.bearerToken.orEmpty())
    saveRefreshToken(loginResponse.refreshToken.orEmpty())
    saveRoleCode(loginResponse.roleCode.orEmpty())
    saveUserCircles(loginResponse.circles ?: listOf())
    saveUserNavigation(loginResponse.navigations ?: listOf())
    saveUserSubNavigation(loginResponse.subFeatureNavigations)
}
