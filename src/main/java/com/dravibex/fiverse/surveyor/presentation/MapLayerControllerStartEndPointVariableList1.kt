/*
 * Returns a bound reference to visionStartPoints; get() reads its current value.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList1() = this::visionStartPoints
