package com.dravibex.fiverse.feature_home.data.repositoryimpl

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest

/**
 * Each method passes its arguments to HomeApiService unchanged. apiService is public because
 * some use cases reach it through a cast.
 */
class HomeRepositoryImpl(
    val apiService: HomeApiService
) : HomeRepository {

    /**
     * Delegates to updateFinanceApproval; the return type is inferred from it.
     */
    override suspend fun fetchHomeData(
        token: String,
        userId: String,
        request: EncryptedRequest
    ) = apiService.updateFinanceApproval(token, userId, request)

    /**
     * Delegates to updatePlanningApproval.
     */
    override suspend fun fetchOrderDetails(
        token: String,
        userId: String,
        request: EncryptedRequest
    ) = apiService.updatePlanningApproval(token, userId, request)

    override suspend fun reassignOrderEncrypted(param1: String, param2: String, request: EncryptedRequest) =
        apiService.reassignOrder(param1, param2, request)

    // A planning lead hands the order to a surveyor
    override suspend fun assignSupervisorPlanningLead(param1: String, param2: String, request: EncryptedRequest) =
        apiService.assignSurveyor(param1, param2, request)

    override suspend fun assignPlanningLead(param1: String, param2: String, request: EncryptedRequest) =
        apiService.assignPlanningLead(param1, param2, request)

    // The surveyors a planning lead can assign
    override suspend fun getAssignableSurveyors(authToken: String, userId: String, request: EncryptedRequest) =
        apiService.createSurveyor(authToken, userId, request)

    override suspend fun getPlanningLead(authToken: String, userId: String, request: EncryptedRequest) =
        apiService.createPlanningLeads(authToken, userId, request)

    // The users of one role, a page at a time, for reassignment (the request sets isReassign)
    override suspend fun getRoleList(param1: String, param2: String, request: EncryptedRequest) =
        apiService.createPlanningLeads(param1, param2, request)

    override suspend fun updateBoqFormEncrypted(param1: String, param2: String, request: EncryptedRequest) =
        apiService.updateBoqFormData(param1, param2, request)

    override suspend fun getOrderHistory(param1: String, param2: String, orderId: String) =
        apiService.getOrderHistory(param1, param2, orderId)

    override suspend fun fetchFieldSummary() = apiService.getFinanceSummary()

    override suspend fun fetchPartnerSummary() = apiService.getPlanningSummary()

    override suspend fun fetchDefaultSummary() = apiService.getMarketingSummary()

    override suspend fun getMasterData() = apiService.getMasterData()
}
