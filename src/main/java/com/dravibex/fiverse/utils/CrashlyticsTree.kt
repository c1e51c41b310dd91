/*
 * Forwards every Timber log except those of verbose, debug and info priority to Firebase
 * Crashlytics as a recorded exception, with priority, tag and message set as custom keys first.
 */
package com.dravibex.fiverse.utils

import timber.log.Timber

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree : Timber.Tree() {
    val crashlytics: FirebaseCrashlytics

    init {
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }
        crashlytics.setCustomKey("priority", priority)
        if (tag != null) {
            crashlytics.setCustomKey("tag", tag)
        }
        crashlytics.setCustomKey("message", message)

        // With no throwable, the message is wrapped in a new Exception so a report is still sent.
        if (t == null) {
            crashlytics.recordException(Exception(message))
        } else {
            crashlytics.recordException(t)
        }
    }

    companion object
}
