/*
 * Declares the full generic type CommonResponse<String> as a TypeToken subclass so Gson can read
 * it at runtime.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

class DeleteFormImageTypeToken : TypeToken<CommonResponse<String>>()
