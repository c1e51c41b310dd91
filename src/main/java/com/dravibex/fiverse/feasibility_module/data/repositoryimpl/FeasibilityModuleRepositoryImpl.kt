package com.dravibex.fiverse.feasibility_module.data.repositoryimpl

import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository

/**
 * Holds the API service but declares no members of its own.
 */
internal class FeasibilityModuleRepositoryImpl(
    private val apiService : FeasibilityModuleApiService
) : FeasibilityModuleRepository{
}
