/*
 * Names the layers an entity can come from, each with the layer name it is saved under, and works
 * out the source of a selected map object from the object's id.
 */
package com.dravibex.fiverse.core.enums

import timber.log.Timber

enum class Source {
    VISION_LAYER {
        override val layerName: String
            get() = "vision_server"
    },
    MISSING_LAYER {
        override val layerName: String
            get() = "surveyor"
    },
    FIBRE_AIRTEL {
        override val layerName: String
            get() = "fibre_airtel"
    };

    abstract val layerName: String

    // The source an entity is saved with, as its FAT forms store it.
    fun getSourceId(): String = layerName

    companion object {
        /**
         * Takes the text before the first '@', splits it on '_' and matches the second piece
         * against the LayerType values; for "a_b_c@42" that piece is "b". Vision and user-driven
         * layers give VISION_LAYER, the two missing layer types give MISSING_LAYER, and anything
         * else gives null, including an id with no '_' or no match, so FIBRE_AIRTEL is never
         * returned here.
         */
        fun fromMapObjectId(selectedMapObjID: String): Source? {
            return try {
                val workspace = selectedMapObjID.split('@').getOrNull(0)
                val layerName = workspace?.split('_')?.getOrNull(1)
                return LayerType.entries.firstOrNull {
                    it.value == layerName
                }.run {
                    when (this) {
                        LayerType.VISION, LayerType.USER_DRIVEN -> VISION_LAYER
                        LayerType.MISSING, LayerType.MISSING_LAYER -> MISSING_LAYER
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }

}
