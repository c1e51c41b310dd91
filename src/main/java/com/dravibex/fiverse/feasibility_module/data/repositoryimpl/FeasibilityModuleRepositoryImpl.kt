/*
 * Implements the feasibility repository by passing each call with its arguments unchanged to
 * FeasibilityModuleApiService, so paging strings and encrypted bodies go straight through. The
 * repository adds no mapping, caching or error handling, and each return type is inferred from the
 * matching service method.
 */
package com.dravibex.fiverse.feasibility_module.data.repositoryimpl

import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest

/**
 * Hands each call to the API service; the use cases also reach apiService directly.
 */
internal class FeasibilityModuleRepositoryImpl(
    val apiService : FeasibilityModuleApiService
) : FeasibilityModuleRepository{
    /**
     * All twelve arguments share the String type, so only their order pairs each one with the
     * service's parameter; swapping two here would still compile.
     */
    override suspend fun getFeasibilityPaginated(
        param1: String, param2: String, param3: String, param4: String, param5: String, param6: String,
        param7: String, param8: String, param9: String, param10: String, param11: String, param12: String
    ) = apiService.getFeasibilityPaginated(param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12)

    /**
     * The encrypted body is forwarded as given, so any encryption must happen before this call.
     */
    override suspend fun callApi(param1: String, param2: String, param3: String, param4: EncryptedRequest) =
        apiService.callApi(param1, param2, param3, param4)

    override suspend fun sendFeedback(clientCode: String, userCode: String, feedback: EncryptedRequest) =
        apiService.sendFeedback(clientCode, userCode, feedback)
}
