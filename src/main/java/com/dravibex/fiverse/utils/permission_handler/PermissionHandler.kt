package com.dravibex.fiverse.utils.permission_handler

import androidx.activity.result.ActivityResultLauncher

/**
 * Holds the permission launcher that the current screen registered, so a request can be made
 * without a reference to the screen. The screen's launcher callback reports the result.
 */
object PermissionHandler {
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    fun requestPermissions(permissions: List<String>) {
        permissionLauncher?.launch(permissions.toTypedArray())
    }
}
