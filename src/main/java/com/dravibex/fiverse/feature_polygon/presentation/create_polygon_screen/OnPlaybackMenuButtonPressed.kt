/*
 * Declares a suspending handler for the playback menu button whose body performs no action.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

suspend fun onPlaybackMenuButtonPressed() {

}
