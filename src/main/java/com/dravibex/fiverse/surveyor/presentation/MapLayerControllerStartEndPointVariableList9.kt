/*
 * Returns a bound property reference to userDrivenStartPoints; get() reads it then.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList9() = this::userDrivenStartPoints
