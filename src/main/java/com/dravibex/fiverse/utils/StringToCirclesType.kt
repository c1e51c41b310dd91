/*
 * A Gson TypeToken subclass that captures List<Circles> for decoding JSON arrays.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.Circles

class StringToCirclesType : TypeToken<List<Circles>>()
