/*
 * Pairs two corners, each defaulting to a fresh instance rather than null.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Viewport(
   var northeast: Northeast? = Northeast(),
   var southwest: Southwest? = Southwest()
)
