/*
 * Holds a login reply and converts it to a UserEntity for the signed-in user through
 * toUserDetails, which copies matching fields one to one and passes nulls through unchanged.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity

/**
 * The signed-in user as the OTP, SSO and intent logins return it. temp_token and message are set
 * instead when the server asks for consent first (code 210).
 */
data class LoginResponse(
    val userId: String? = null,
    val userName: String? = null,
    val mobileNumber: String? = null,
    val email: String? = null,
    val olmId: String? = null,
    val bearerToken: String? = null,
    val refreshToken: String? = null,
    val expiryTime: String? = null,
    val roleCode: String? = null,
    val roleId: String? = null,
    val roleName: String? = null,
    val teamName: String? = null,
    val status: String? = null,
    val reportingLeadId: String? = null,
    val reportingLeadName: String? = null,
    val circles: List<Circles>? = null,
    val navigations: List<String>? = null,
    val subFeatureNavigations: Map<String, List<String>>? = null,
    val temp_token: String? = null,
    val message: String? = null,
    val customDate: String? = null
) {
    /**
     * Named arguments keep the copy independent of UserEntity's parameter order.
     * subFeatureNavigations, temp_token, message and customDate are not copied, so those values
     * exist only on this response.
     */
    fun toUserDetails(): UserEntity = UserEntity(
        bearerToken = bearerToken,
        circles = circles,
        email = email,
        mobileNumber = mobileNumber,
        navigations = navigations,
        olmId = olmId,
        reportingLeadId = reportingLeadId,
        reportingLeadName = reportingLeadName,
        roleCode = roleCode,
        roleId = roleId,
        roleName = roleName,
        status = status,
        teamName = teamName,
        userId = userId,
        userName = userName,
        refreshToken = refreshToken,
        expiryTime = expiryTime
    )
}
