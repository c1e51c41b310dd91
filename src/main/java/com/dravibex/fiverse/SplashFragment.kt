/*
 * Acts as the launch gate. Each onStart checks for root through known su paths, test-keys build
 * tags or a which su lookup, and ends the process if any of them hits. When developer settings are
 * on, it shows a blocking dialog instead. Otherwise, after two seconds, it picks the next screen
 * from shared preferences. A user who is not logged in goes to mobile login. A logged-in user with
 * stored task data goes to MainActivity with that data. With no task data, a non-empty auth code
 * leads to AWLogoutActivity and an empty one to MainActivity.
 */
package com.dravibex.fiverse

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity
import com.dravibex.fiverse.databinding.FragmentSplashBinding
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import com.dravibex.fiverse.utils.showToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.system.exitProcess
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    private lateinit var binding: FragmentSplashBinding
    private var viewActionMessageDialog: ViewActionMessageDialog? = null
    private var splashJob: Job? = null

    /**
     * Any output line from which su counts as a found binary. Any failure, such as a missing which
     * binary, counts as not found. The process is destroyed in finally, so it never outlives the
     * check.
     */
    private fun isSuBinaryPresent(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inReader = BufferedReader(InputStreamReader(process.inputStream))
            inReader.readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FragmentSplashBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }


    override fun onStart() {
        super.onStart()

        // Check if the device is rooted
        val isRooted = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/vendor/bin/su"
        ).any { File(it).exists() } || Build.TAGS?.contains("test-keys") == true || isSuBinaryPresent()

        // finishAffinity closes this task's activities, and exitProcess then ends the whole
        // process.
        if (isRooted) {
            showToastMessage(this, "This is a rooted device. App cannot be run on this device", false)
            finishAffinity()
            exitProcess(0)
        } else if (isDevelopmentSettingsEnabled()) {
            // The OK callback finishes this screen. Because the checks run again on every onStart,
            // coming back after turning the setting off goes on to navigation.
            viewActionMessageDialog = ViewActionMessageDialog(
                "Development Settings Enabled",
                null,
                "Development settings are enabled on your device. Please disable it to continue using the app.",
                "OK",
                false,
                {
                    finish()
                }
            )
            viewActionMessageDialog?.show(supportFragmentManager, "DevelopmentSettingsEnabled")
        } else {
            // Closes a dialog left over from an earlier onStart once the setting has been turned
            // off.
            viewActionMessageDialog?.let {
                if (it.isVisible) {
                    it.dismiss()
                }
            }
            // The isActive != true check covers both null (the first start) and a finished or
            // cancelled job, so only one delayed navigation runs at a time.
            if (splashJob?.isActive != true) splashJob = lifecycleScope.launch {
                // Runs in lifecycleScope, so the delay and the navigation are cancelled if this
                // screen is destroyed first.
                delay(2000)

                val intent =

                    if (PersistenceManager(this@SplashFragment).prefs.getBoolean("IS_LOGIN_PREFS", false)) {
                        // Retrieve the XfeTaskResponseData from SharedPreferences
                        val awTaskData = persistenceManager.prefs.getString("aw_task_data", null)
                        val gson = Gson()
                        // Null when no task data was saved, which moves the choice on to the auth
                        // code check.
                        val xfeTaskData = awTaskData?.let {
                            gson.fromJson(it, XfeTaskResponseData::class.java)
                        }
                        Timber.tag("AWSSO").d("awTaskData : $xfeTaskData")
                        if (xfeTaskData != null) {
                            // Stored task data wins over the auth code check.
                            Intent(this@SplashFragment, MainActivity::class.java).apply {
                                // Add the XfeTaskResponseData as an extra
                                putExtra("xfe_feasibility_task_data", xfeTaskData)
                            }
                        } else {
                            val authCode = persistenceManager.prefs.getString("AUTH_CODE_PREF", "")
                            // TextUtils.isEmpty treats null and an empty string alike, so a
                            // missing auth code also leads to MainActivity.
                            if (!TextUtils.isEmpty(authCode)) {
                                Intent(
                                    this@SplashFragment,
                                    AWLogoutActivity::class.java
                                )
                            } else {
                                Intent(this@SplashFragment, MainActivity::class.java)
                            }
                        }
                    } else {
                        Intent(this@SplashFragment, MobileLoginActivity::class.java)
                    }
                startActivity(intent)

                // Removes the splash from the back stack, so pressing back from the next screen
                // does not return here.
                finish()
            }
        }
    }

    /**
     * Lazy, so it is created once, on its first use inside the job. The login check builds its own
     * separate instance.
     */
    private val persistenceManager by lazy { PersistenceManager(this@SplashFragment) }
}
