/*
 * A Gson TypeToken subclass that captures List<Long> for decoding JSON arrays.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken

class ToListLongType : TypeToken<List<Long>>()
