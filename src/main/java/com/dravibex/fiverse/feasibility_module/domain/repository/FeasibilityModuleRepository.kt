package com.dravibex.fiverse.feasibility_module.domain.repository

/**
 * Declares no members, so any implementation satisfies it as it stands.
 */
interface FeasibilityModuleRepository
