/*
 * A Guava TypeToken for Map<String, List<String>>, the shape saveUserSubNavigation writes.
 */
package com.dravibex.fiverse.utils

import com.google.common.reflect.TypeToken

class SubNavigationType : TypeToken<kotlin.collections.Map<String, List<String>>>()
