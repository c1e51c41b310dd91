/*
 * Keeps the generic List<String> type available at runtime through a Guava TypeToken subclass.
 */
package com.dravibex.fiverse.utils

import com.google.common.reflect.TypeToken

class ClearLocalImagesUrlDataType : TypeToken<List<String>>()
