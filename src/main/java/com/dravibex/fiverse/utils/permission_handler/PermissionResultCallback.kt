package com.dravibex.fiverse.utils.permission_handler

/**
 * The screen that asked for permissions through PermissionHandler hears the answer here.
 */
interface PermissionResultCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
