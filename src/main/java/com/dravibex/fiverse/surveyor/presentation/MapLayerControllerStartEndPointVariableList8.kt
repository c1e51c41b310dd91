/*
 * Returns a bound reference to visionEndPoints, read whenever get() is called.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList8() = this::visionEndPoints
