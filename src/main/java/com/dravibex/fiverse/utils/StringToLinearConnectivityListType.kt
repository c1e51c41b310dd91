/*
 * A Gson TypeToken subclass that captures the nested List<List<LinearConnectivity>> type.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.LinearConnectivity

class StringToLinearConnectivityListType : TypeToken<List<List<LinearConnectivity>>>()
