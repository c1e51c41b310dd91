/*
 * Wraps the given fragment in a producer that returns it.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun secondaryFragmentOwnerProvider(it: SurveyorFragment): () -> Any = { it }
