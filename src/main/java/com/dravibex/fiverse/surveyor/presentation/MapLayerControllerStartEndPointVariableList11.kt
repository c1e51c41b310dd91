/*
 * Returns a bound reference to missingStartPoints, read at access time, not now.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList11() = this::missingStartPoints
