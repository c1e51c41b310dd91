/*
 * Returns a bound property reference to userDrivenEndPoints, not a copied value.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList10() = this::userDrivenEndPoints
