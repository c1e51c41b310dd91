/*
 * Single no-argument callback that signals a click on the sync action for unsynced orders.
 */
package com.dravibex.fiverse.feature_home.interfaces

interface UnSyncOrderClicked {
    fun onSyncOrderClicked()
}
