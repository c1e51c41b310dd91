/*
 * Gives stringToRemarksList the List<Remark> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

class StringToRemarksListType : TypeToken<List<Remark>>()
