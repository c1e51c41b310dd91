/*
 * A Gson TypeToken subclass that captures List<DataValidation> for decoding JSON arrays.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation

class StringToDataValidationType : TypeToken<List<DataValidation>>()
