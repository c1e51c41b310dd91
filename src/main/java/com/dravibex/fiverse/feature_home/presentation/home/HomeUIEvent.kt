/*
 * Single home-screen event type, used to request the summary data.
 */
package com.dravibex.fiverse.feature_home.presentation.home

sealed class HomeUIEvent {
    data object TriggerHomeSummaryEvent : HomeUIEvent()
}
