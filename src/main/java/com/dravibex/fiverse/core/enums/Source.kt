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
    };

    abstract val layerName: String

    companion object {
        fun fromMapObjectId(selectedMapObjID: String): Source? {
            return try {
                val workspace = selectedMapObjID.split(':').getOrNull(0)
                val layerName = workspace?.split(':')?.getOrNull(1)
                return LayerType.entries.firstOrNull {
                    it.value == layerName
                }.run {
                    when (this) {
                        LayerType.OTB, LayerType.CABLE -> VISION_LAYER
                        LayerType.MISSING_LAYER -> MISSING_LAYER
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
