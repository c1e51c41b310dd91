/*
 * Holds one string key constant under two names that share the same value.
 */
package com.dravibex.fiverse.utils

object AppConstants {
    const val localityNamePrefsKey = "LOCALITY_NAME_PREFS"
    const val KEY_LOCALITY_NAME = localityNamePrefsKey

}
