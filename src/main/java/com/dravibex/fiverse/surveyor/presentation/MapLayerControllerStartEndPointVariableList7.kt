/*
 * Returns a bound property reference to visionStartPoints rather than its present value.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList7() = this::visionStartPoints
