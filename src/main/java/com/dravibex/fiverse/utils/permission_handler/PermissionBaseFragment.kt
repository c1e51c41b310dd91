package com.dravibex.fiverse.utils.permission_handler

import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the screens that ask for permissions through PermissionHandler. Hilt's fragment
 * component injects it; it declares nothing of its own.
 */
@AndroidEntryPoint
open class PermissionBaseFragment : Hilt_PermissionBaseFragment()
