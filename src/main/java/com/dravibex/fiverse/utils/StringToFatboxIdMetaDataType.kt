/*
 * Captures a single FatboxIdMetaData, not a list, for stringToFatboxIdMetaData.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData

class StringToFatboxIdMetaDataType : TypeToken<FatboxIdMetaData>()
