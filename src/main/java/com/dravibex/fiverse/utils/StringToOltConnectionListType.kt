/*
 * A Gson TypeToken subclass that captures List<OltConnection> for decoding JSON arrays.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.OltConnection

class StringToOltConnectionListType : TypeToken<List<OltConnection>>()
