/*
 * Declares a single callback that passes a token string to the implementer.
 */
package com.dravibex.fiverse.interfaces

interface UnAuthorizedToken {
    fun onUnAuthorizedToken(token : String)
}
