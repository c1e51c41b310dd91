/*
 * Holds one snapshot of the profile screen state; the defaults give an empty user, no loading, and
 * blank messages and code.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen

import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity

data class ProfileUIState(
    val userEntity: UserEntity = UserEntity(),
    val isLoading: Boolean = false,
    val error: String = "",
    val successMessage: String = "",
    val code: String = ""
)
