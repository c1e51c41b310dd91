// Stand-in for Chucker's Chucker API (chucker is not served): no HTTP inspector is installed, so
// the launch intent names Chucker's screen, which no app here declares.
package com.chuckerteam.chucker.api

import android.content.Context
import android.content.Intent

object Chucker {

    @JvmStatic
    fun getLaunchIntent(context: Context): Intent =
        Intent().setClassName(context.packageName, "com.chuckerteam.chucker.internal.ui.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
