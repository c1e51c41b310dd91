/*
 * Gives stringToListOfListOfDouble the nested List<List<Double>> type that Gson decodes into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken

class StringToListOfListOfDoubleType : TypeToken<List<List<Double>>>()
