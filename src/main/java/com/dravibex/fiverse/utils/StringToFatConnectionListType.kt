/*
 * Gives stringToFatConnectionList the List<FatConnection> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.FatConnection

class StringToFatConnectionListType : TypeToken<List<FatConnection>>()
