/*
 * Turns a launch from the task app into a signed-in session that opens the main screen with the
 * task. onCreate parses the task JSON and stops with a toast when no authorization code is
 * present. Otherwise it logs the input, starts collecting the view model's login state and only
 * then requests validation. From there the collector drives every step: validation triggers the
 * intent login, and a login reply or an error ends the screen. xfeTaskData is set in onCreate and
 * read again by the collector when it saves and forwards the task.
 */
package com.dravibex.fiverse.auth.airtelworld

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.auth.sso.saveLoginSession
import com.dravibex.fiverse.core.enums.SourceType
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseDataJsonAdapter
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_log_manager.data.remote.response.EventLogData
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.showToastMessage
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sign-in handed over by the task app: the intent carries the task as JSON (extra "task_data")
 * with the authorization code. The code is validated, then used to sign in; the task is stored
 * and opened on the main screen.
 */
@AndroidEntryPoint
class AWSSOActivity : Hilt_AWSSOActivity() {

    @Inject
    lateinit var loginUseCasesStates: LoginUseCasesStates

    @Inject
    lateinit var database: AirtelFtthDbSchema

    @Inject
    lateinit var eventLogUseCase: EventLogUseCase

    /**
     * Supplies loginState and the two requests this screen makes in turn, validateAuthCode and
     * then initiateIntentLogin.
     */
    private val intentLoginViewModel: IntentLoginViewModel by viewModels()
    /**
     * Built on first use rather than at construction; only the collector below uses it.
     */
    private val persistenceManager by lazy { PersistenceManager(this) }
    /**
     * Null until onCreate parses the extra, and stays null when the extra is missing or the
     * adapter rejects it.
     */
    private var xfeTaskData: XfeTaskResponseData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LogManager gets the injected use case before sendEventLog below is called.
        LogManager.eventLogUseCase = eventLogUseCase
        // A parse failure is logged and turned into null, so bad JSON leads to the same toast and
        // finish as a missing code rather than a crash.
        xfeTaskData = intent.getStringExtra("task_data")?.let {
            runCatching { XfeTaskResponseDataJsonAdapter(Moshi.Builder().build()).fromJson(it) }
                .onFailure { e -> Timber.tag("AWSSO").e("Invalid task data ${e.message}") }
                .getOrNull()
        }
        val authCode = xfeTaskData?.authorizationCode
        // A null or empty code ends here, and the return keeps the logging and login below from
        // running.
        if (authCode.isNullOrEmpty()) {
            showToastMessage("No authorization code received", false)
            finish()
            return
        }
        // Records the raw task input under the AW source before any sign-in request is made.
        LogManager.sendEventLog(
            EventLogData(xfeTaskData, null, SourceType.AW.toString(), null, "Bundle Input")
        )
        // The collector is launched before validation is requested.
        observeLoginState(authCode)
        intentLoginViewModel.validateAuthCode(authCode)
    }

    private fun observeLoginState(authCode: String) {
        lifecycleScope.launch {
            intentLoginViewModel.loginState.collect { state ->
                when {
                    // Branches are tried in this order and only the first match runs; a validated
                    // state sends the same code on to the login request.
                    state.isValidated == true -> intentLoginViewModel.initiateIntentLogin(authCode)
                    state.loginResponse != null -> {
                        // Session, task and the code under AUTH_CODE_PREF are all saved before
                        // MainActivity is started, which also receives the task as an extra.
                        persistenceManager.saveLoginSession(state.loginResponse)
                        persistenceManager.saveTaskData(xfeTaskData)
                        persistenceManager.getPrefs().edit { putString("AUTH_CODE_PREF", authCode) }
                        startActivity(Intent(this@AWSSOActivity, MainActivity::class.java).apply {
                            putExtra("xfe_feasibility_task_data", xfeTaskData)
                            // NEW_TASK with CLEAR_TASK replaces the whole back stack, so Back
                            // cannot return to this screen.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                    // The error text is shown as received and the screen closes; no retry is
                    // attempted.
                    state.error != null -> {
                        showToastMessage(state.error, false)
                        finish()
                    }
                }
            }
        }
    }
}
