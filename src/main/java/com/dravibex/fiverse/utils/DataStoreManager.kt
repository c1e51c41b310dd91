/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.dravibex.fiverse.utils

abstract class DataStoreManager
