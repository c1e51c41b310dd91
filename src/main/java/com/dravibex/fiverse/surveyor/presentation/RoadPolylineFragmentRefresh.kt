/*
 * Passes the controller's fragment to the DAO's t method.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun CURRENTLY_REFRESH_FRAGMENT(controller: MapLayerController) {
    val fragment = controller.fragment
    controller.surveyorLocalServiceDao.t(fragment)
}
