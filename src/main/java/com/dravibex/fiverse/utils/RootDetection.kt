/*
 * Declares RootDetection as a Kotlin singleton object with no members.
 */
package com.dravibex.fiverse.utils

object RootDetection
