/*
 * Lists the three actions the profile screen can send to its view model.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen

sealed class ProfileEvent {
    data object LogOutUserEvent: ProfileEvent()
    data object DeleteDetailsUserEvent: ProfileEvent()
    data object GetUserDetailsEvent: ProfileEvent()
}
