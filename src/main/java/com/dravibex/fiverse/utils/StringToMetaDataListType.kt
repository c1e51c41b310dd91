/*
 * Gives stringToMetaDataList the List<BuildingMetaData> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.BuildingMetaData

class StringToMetaDataListType : TypeToken<List<BuildingMetaData>>()
