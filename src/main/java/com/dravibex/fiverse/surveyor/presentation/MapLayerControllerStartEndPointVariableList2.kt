/*
 * Returns a bound reference to visionEndPoints; callers read it through get().
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList2() = this::visionEndPoints
