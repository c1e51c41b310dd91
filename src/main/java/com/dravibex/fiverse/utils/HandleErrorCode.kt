/*
 * Treats codes 111, 115 and 401, and the text "Log Out", as an ended session. For these it sends a
 * logout event and returns true. Any other code returns false.
 */
package com.dravibex.fiverse.utils

import android.app.Activity
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileEvent
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel

fun handleErrorCode(
    errorCode: String,
    profileViewModel: ProfileViewModel,
    activity: Activity
): Boolean {
    val isSessionExpired = when (errorCode) {
        "111", "115", "401", "Log Out" -> true
        else -> false
    }

    if (isSessionExpired) {
        profileViewModel.onEvent(ProfileEvent.LogOutUserEvent)
    }

    return isSessionExpired
}
