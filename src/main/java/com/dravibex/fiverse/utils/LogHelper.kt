/*
 * An injectable singleton class with an empty companion object and no members of its own.
 */
package com.dravibex.fiverse.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogHelper @Inject constructor() {
    companion object
}
