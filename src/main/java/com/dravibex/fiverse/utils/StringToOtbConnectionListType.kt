/*
 * Gives stringToOtbConnectionList the List<OtbConnection> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.OtbConnection

class StringToOtbConnectionListType : TypeToken<List<OtbConnection>>()
