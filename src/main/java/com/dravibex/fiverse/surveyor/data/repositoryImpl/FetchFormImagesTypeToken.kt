/*
 * Subclassing TypeToken keeps the type CommonResponse<List<FetchImageList>> at runtime, so Gson
 * builds typed FetchImageList items.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.response.FetchImageList

class FetchFormImagesTypeToken : TypeToken<CommonResponse<List<FetchImageList>>>()
