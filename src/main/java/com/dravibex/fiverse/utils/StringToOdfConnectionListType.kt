/*
 * Gives stringToOdfConnectionList the List<OdfConnection> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.OdfConnection

class StringToOdfConnectionListType : TypeToken<List<OdfConnection>>()
