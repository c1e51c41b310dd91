/*
 * Shows a screen with two actions: the button starts the logout flow, and the text view closes the
 * whole task. The logout flow goes through onUnAuthorizedToken. It first asks handleErrorCode
 * whether to go on. If so, it wipes local data: the database tables, the persistence store, the
 * cache, the internal and external files and the shared bitmap descriptor cache. Then, for a fixed
 * set of codes, it replaces the task with MobileLoginActivity. The work runs in lifecycleScope, so
 * destroying the activity can cut it short.
 */
package com.dravibex.fiverse.auth.airtelworld

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.dravibex.fiverse.core.utils.BitmapDescriptorCache
import com.dravibex.fiverse.databinding.ActivityAwlogoutBinding
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.interfaces.UnAuthorizedToken
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.clearCacheDir
import com.dravibex.fiverse.utils.deleteExternalFilesDir
import com.dravibex.fiverse.utils.deleteFilesDir
import com.dravibex.fiverse.utils.handleErrorCode
import com.dravibex.fiverse.utils.setOnClick

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class AWLogoutActivity : Hilt_AWLogoutActivity(),
    UnAuthorizedToken {

    private lateinit var binding: ActivityAwlogoutBinding
    @Inject
    lateinit var database: AirtelFtthDbSchema

    val profileViewModel: ProfileViewModel by viewModels()

    private val persistenceManager by lazy { PersistenceManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAwlogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The literal "Log Out" is one of the codes matched in onUnAuthorizedToken, so tapping the
        // button leads to the login screen whenever handleErrorCode lets the flow through.
        setOnClick(binding.button) { onUnAuthorizedToken("Log Out") }
        setOnClick(binding.textView) { finishAndRemoveTask() }
    }

    override fun onUnAuthorizedToken(errorCode: String) {
        lifecycleScope.launch {
            if (!handleErrorCode(
                    errorCode,
                    profileViewModel,
                    this@AWLogoutActivity
                )
            ) {
                // A false result stops the flow here, before any data is deleted.
                return@launch
            }

            clearAppData()

            // Codes outside this list still have their data cleared above but stay on this screen;
            // for example, "500" passing handleErrorCode wipes everything without opening the
            // login screen.
            when (errorCode) {
                "111", "115", "401", "Log Out" -> proceedLogout()
            }
        }
    }

    suspend fun clearAppData() {
        // The table wipe runs on the IO dispatcher, off the main thread; the steps below run back
        // on the caller's dispatcher after it returns.
        val isCleared = withContext(Dispatchers.IO) {
            database.clearAllTables()
        }

        val logger = Timber
        // Timber's tag applies only to the next log call, which is the one on the following line.
        logger.tag("onUnAuthorizedToken")
        logger.e("onUnAuthorizedToken :> isCleared: $isCleared")

        persistenceManager.clear()
        clearCacheDir()
        deleteFilesDir()
        deleteExternalFilesDir()
        BitmapDescriptorCache.cache.clear()
    }

    fun proceedLogout() {
        navigateToLoginScreen()
    }

    private fun navigateToLoginScreen() {
        // Start MobileLoginActivity with an intent that clears the back stack
        val intent = Intent(this, MobileLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)

        // Kill the current activity to remove it from the back stack
        finish()
    }
}
