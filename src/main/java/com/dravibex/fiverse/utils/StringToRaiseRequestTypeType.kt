/*
 * A Gson TypeToken subclass that captures List<RaiseRequestType> for decoding JSON arrays.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.RaiseRequestType

class StringToRaiseRequestTypeType : TypeToken<List<RaiseRequestType>>()
