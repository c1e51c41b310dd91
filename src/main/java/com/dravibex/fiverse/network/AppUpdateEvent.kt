/*
 * Declares a closed event hierarchy whose only case, ForceLogout, carries a flag, a message and a
 * URL.
 */
package com.dravibex.fiverse.network

sealed class AppUpdateEvent {
    data class ForceLogout (val forceUpdate : Int, val message : String?, val url : String?) : AppUpdateEvent()
}
