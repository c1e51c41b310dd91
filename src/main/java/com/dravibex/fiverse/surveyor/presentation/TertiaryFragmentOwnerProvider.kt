/*
 * Wraps the given fragment in a producer that returns it.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun tertiaryFragmentOwnerProvider(it: SurveyorFragment): () -> Any = { it }
