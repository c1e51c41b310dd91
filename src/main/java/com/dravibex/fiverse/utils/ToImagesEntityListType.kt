/*
 * Gives toImagesEntityList the List<LocalImageEntity> type that Gson decodes JSON into.
 */
package com.dravibex.fiverse.utils

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

class ToImagesEntityListType : TypeToken<List<LocalImageEntity>>()
