/*
 * Subclasses Gson's TypeToken so the full type CommonResponse<RefreshTokenResponse> survives
 * erasure and can be handed to Gson.
 */
package com.dravibex.fiverse.network

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.RefreshTokenResponse

class AuthInterceptorRefreshTokenTypeToken :
    TypeToken<CommonResponse<RefreshTokenResponse>>()
