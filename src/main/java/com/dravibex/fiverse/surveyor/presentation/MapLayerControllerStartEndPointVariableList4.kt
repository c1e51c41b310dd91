/*
 * Returns a bound reference to userDrivenEndPoints; get() yields its value then.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList4() = this::userDrivenEndPoints
