/*
 * Holds an action to run together with the java.util.Timer passed alongside it.
 */
package com.dravibex.fiverse.utils

import java.util.Timer

class EasyDebounceOperation(val action: () -> Unit, val timer: Timer)
