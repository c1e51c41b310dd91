/*
 * One snapshot of the reset-password screen: whether a request is running, the server reply on
 * success, or an error message and code.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.ResetPasswordResponse

data class ResetPasswordUiStates(
    val isLoading:Boolean,
    val resetPassword:CommonResponse<ResetPasswordResponse>?=null,
    val error:String="",
    val errorCode:String=""
)
