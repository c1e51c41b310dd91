/*
 * Returns a bound property reference to userDrivenStartPoints, evaluated when read later.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList3() = this::userDrivenStartPoints
