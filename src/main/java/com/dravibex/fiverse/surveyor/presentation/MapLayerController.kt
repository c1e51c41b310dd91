package com.dravibex.fiverse.surveyor.presentation

class MapLayerController {
    companion object {
    }
}
