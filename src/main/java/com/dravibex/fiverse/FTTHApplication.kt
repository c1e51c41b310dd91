/*
 * Sets up process-wide state at app start: onCreate stores the application context in a static
 * field, starts Firebase with Crashlytics collection on, runs the injected AppController when Hilt
 * has set it, records the secure Android ID in DeviceInfo and plants a Crashlytics Timber tree.
 * WorkManager reads its configuration from this class, so its workers are built by the injected
 * Hilt worker factory.
 */
package com.dravibex.fiverse

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dravibex.fiverse.utils.AppController
import com.dravibex.fiverse.utils.CrashlyticsTree
import com.dravibex.fiverse.utils.DeviceInfo
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class FTTHApplication : Hilt_FTTHApplication(), Configuration.Provider {
    @Inject
    lateinit var appController: AppController
    companion object {
        /**
         * Assigned first in onCreate; reading it before then throws, since a lateinit has no
         * value.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Returns the app that FirebaseInitProvider made, or makes it where no provider ran.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Reading an unset lateinit throws, so initialize runs only once injection has filled the
        // field.
        if (::appController.isInitialized) {
            appController.initialize()
        }
        DeviceInfo.deviceName=Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        initTimber()
    }


    private fun initTimber() {
        Timber.plant(CrashlyticsTree())
    }

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    /**
     * Built anew on each read, and reading it before hiltWorkerFactory is injected throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()
}
