package com.dravibex.fiverse.surveyor.domain.model

/**
 * Four nullable, untyped lists; elements must be cast by whoever reads them.
 */
data class PoleTypes(
    val poles: List<*>?,
    val poleTypes: List<*>?,
    val electricalPoleTypes: List<*>?,
    val ownPoleTypes: List<*>?
)
