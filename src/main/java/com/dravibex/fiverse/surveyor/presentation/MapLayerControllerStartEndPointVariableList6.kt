/*
 * Returns a bound reference to missingEndPoints; reading happens through get() later.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList6() = this::missingEndPoints
