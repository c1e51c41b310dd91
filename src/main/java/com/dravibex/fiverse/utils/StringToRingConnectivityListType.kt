/*
 * A Gson TypeToken subclass that captures the nested List<List<RingConnectivity>> type.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.RingConnectivity

class StringToRingConnectivityListType : TypeToken<List<List<RingConnectivity>>>()
