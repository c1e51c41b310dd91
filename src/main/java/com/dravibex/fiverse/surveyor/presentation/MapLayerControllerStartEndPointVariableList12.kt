/*
 * Returns a bound property reference to missingEndPoints rather than its current contents.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun MapLayerController.startEndPointVariableList12() = this::missingEndPoints
