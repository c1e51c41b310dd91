/*
 * Gives Gson the List<LinkedMarker> type that jsonToList decodes stored JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker

class FromJsonToListType : TypeToken<List<LinkedMarker>>()
