/*
 * Returns a bound property reference to missingStartPoints, not a snapshot of it.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList5() = this::missingStartPoints
