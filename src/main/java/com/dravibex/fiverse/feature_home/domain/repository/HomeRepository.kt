/*
 * Declares the home screens' server calls as suspend functions. HomeRepositoryImpl forwards each
 * call to a HomeApiService method whose name often differs from the method here.
 */
package com.dravibex.fiverse.feature_home.domain.repository

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

/**
 * Order summaries, approvals, assignment, BOQ and master data calls of the home screens. Each
 * takes the encrypted envelope (param1, param2 and the EncryptedRequest) and returns the
 * encrypted reply.
 */
interface HomeRepository {
    /**
     * HomeRepositoryImpl sends this to updateFinanceApproval, not to a home-data fetch.
     */
    suspend fun fetchHomeData(token: String, userId: String, request: EncryptedRequest): CommonEncryptedDto<String>

    /**
     * HomeRepositoryImpl sends this to updatePlanningApproval, not to an order-details fetch.
     */
    suspend fun fetchOrderDetails(token: String, userId: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun reassignOrderEncrypted(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun assignSupervisorPlanningLead(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun assignPlanningLead(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    /**
     * HomeRepositoryImpl forwards this to createSurveyor.
     */
    suspend fun getAssignableSurveyors(authToken: String, userId: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun getPlanningLead(authToken: String, userId: String, request: EncryptedRequest): CommonEncryptedDto<String>

    /**
     * HomeRepositoryImpl uses the same createPlanningLeads call as getPlanningLead, so only the
     * request content distinguishes the two.
     */
    suspend fun getRoleList(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun updateBoqFormEncrypted(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    /**
     * Takes a plain orderId instead of an EncryptedRequest, yet still returns the encrypted reply
     * type.
     */
    suspend fun getOrderHistory(param1: String, param2: String, orderId: String): CommonEncryptedDto<String>

    /**
     * Takes no token or user id; HomeRepositoryImpl calls getFinanceSummary for it.
     */
    suspend fun fetchFieldSummary(): CommonEncryptedDto<String>

    /**
     * HomeRepositoryImpl calls getPlanningSummary for this one.
     */
    suspend fun fetchPartnerSummary(): CommonEncryptedDto<String>

    /**
     * HomeRepositoryImpl calls getMarketingSummary for this one.
     */
    suspend fun fetchDefaultSummary(): CommonEncryptedDto<String>

    suspend fun getMasterData(): CommonEncryptedDto<String>
}
