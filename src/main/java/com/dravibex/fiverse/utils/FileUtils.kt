/*
 * Declares FileUtils as a Kotlin singleton object that has no members.
 */
package com.dravibex.fiverse.utils

object FileUtils {
}
