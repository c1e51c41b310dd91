package com.dravibex.fiverse.feature_home.data.repositoryimpl

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest

/**
 * Declares no overrides; each method passes token, userId and request to HomeApiService unchanged.
 */
class HomeRepositoryImpl(
    private val apiService: HomeApiService
) : HomeRepository {

    /**
     * Delegates to updateFinanceApproval; the return type is inferred from it.
     */
    suspend fun fetchHomeData(
        token: String,
        userId: String,
        request: EncryptedRequest
    ) = apiService.updateFinanceApproval(token, userId, request)

    /**
     * Delegates to updatePlanningApproval.
     */
    suspend fun fetchOrderDetails(
        token: String,
        userId: String,
        request: EncryptedRequest
    ) = apiService.updatePlanningApproval(token, userId, request)
}
