/*
 * Four session states, declared as loading, syncing, synced, then logout, which fixes their
 * ordinals.
 */
package com.dravibex.fiverse.core.enums

enum class SurveyorSession {
    LOADING,
    SYNCING,
    SYNCED,
    LOGOUT
}
