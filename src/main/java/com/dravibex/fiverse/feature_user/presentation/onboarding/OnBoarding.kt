/*
 * Value holder for one onboarding page, passed to setImageResource and setText as resource ids.
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding

data class OnBoarding(
    val image: Int, val title: Int, val description: Int
)
