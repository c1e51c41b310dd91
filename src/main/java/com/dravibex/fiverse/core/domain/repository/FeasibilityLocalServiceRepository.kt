package com.dravibex.fiverse.core.domain.repository

/**
 * Declares no members, so nothing can be called through this type.
 */
interface FeasibilityLocalServiceRepository
