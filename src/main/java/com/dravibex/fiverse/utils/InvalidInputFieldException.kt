/*
 * An Exception subclass whose only content is the message passed to it.
 */
package com.dravibex.fiverse.utils

class InvalidInputFieldException(message: String) : Exception(message)
