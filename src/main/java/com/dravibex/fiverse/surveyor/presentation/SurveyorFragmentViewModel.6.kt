package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracing.PerformanceTraceFactory
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {

    private fun plotMissingHousePins(layerItem: MapLayerItem) {
        // Without a dispatcher argument this runs on viewModelScope's main-thread dispatcher,
        // unlike the IO launches nearby.
        viewModelScope.launch {
        }
    }

    private fun plotMissingLayerBuildings(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotMissingLayerFats(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    // Returns the launched job, or Unit when launching failed.
    private fun plotMissingLayerHandHole(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        // This only catches what launch itself throws, because launch returns before its block
        // runs. Failures inside the coroutine are not caught here.
        Timber.e(e)
    }

    private fun plotMissingLayerManHole(layerItem: MapLayerItem): Any = try {
        Timber.d("manHoleMarkers...")
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerOtb(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerPoles(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerRoadClosure(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerRoadMarkers(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerRoads(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotMissingLayerTentativeODFs(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * The layer item is optional, and the Job is returned so callers can join or cancel it.
     */
    private fun plotStartEndPoints(layerItem: MapLayerItem? = null): Job {
        return viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotUserDrivenBuildings(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotUserDrivenFats(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotUserDrivenRoads(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun plotVisionBuildings(layerItem: MapLayerItem) {
        val trace = PerformanceTraceFactory.start("plotVisionBuildings")
        viewModelScope.launch(Dispatchers.IO) {
        }
        trace.stop()
    }

    private fun plotVisionFatFibers(layerItem: MapLayerItem) {
        val trace = PerformanceTraceFactory.start("plotVISIONFatFibers")
        val destinationFibers = mutableListOf<LatLng>()
        val sourceFibers = mutableListOf<LatLng>()
        var polyline: PolylineOptions? = null
        viewModelScope.launch {
        }
        trace.stop()
    }

    private fun plotVisionFats(layerItem: MapLayerItem) {
        viewModelScope.launch {
        }
    }

    private fun plotVisionODFFibers(layerItem: MapLayerItem) {
        val trace = PerformanceTraceFactory.start("plotVISIONOdfFibers")
        val polylines = mutableListOf<PolylineOptions>()
        viewModelScope.launch {
        }
        trace.stop()
    }

    /**
     * The Job is returned so callers can wait for the ODFs before later steps.
     */
    private fun plotVisionODFs(layerItem: MapLayerItem): Job {
        return viewModelScope.launch {
        }
    }

    private fun plotVisionOLTs(layerItem: MapLayerItem) {
        try {
            // The catch below covers only starting the coroutine, not work done inside it on the
            // IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun plotVisionRoads(layerItem: MapLayerItem) {
        viewModelScope.launch {
        }
    }

    private fun processOdfConnectivity(layerItem: MapLayerItem,
                                       connectivity: List<List<Double>>?,
                                       destinationFibers: MutableList<PolylineOptions>
    ) {
        // A null connectivity adds no polyline and leaves destinationFibers unchanged.
        if (connectivity != null) {
            // Each pair gives latitude from its first element and longitude from its last, so a
            // one-element pair uses the same value for both and an empty pair throws
            // NoSuchElementException.
            val points = connectivity.map { LatLng(it.first(), it.last()) }
            val polyline = PolylineOptions()
            // strokeColor must be non-null and in a form Color.parseColor accepts, such as
            // "#RRGGBB"; otherwise this throws before anything is added.
            polyline.color = Color.parseColor(layerItem.strokeColor!!)
            polyline.addPoints(points)
            polyline.width = 5f
            destinationFibers.add(polyline)
        }
    }

    private fun saveInDeleteEntity(
        context: Context,
        entityId: String,
        entityTypeId: String,
        orderId: String,
        type: String,
    ) {
        try {
            // Errors inside this coroutine are not caught by the surrounding try.
            viewModelScope.launch {
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun processImageList(imagesEntityList: List<LocalImageEntity>?) {
        // A null or empty list skips the insert, so the repository is only called with at least
        // one image.
        imagesEntityList.takeIf { it.isNullOrEmpty().not() }?.apply {
            surveyorLocalServiceRepository.insertImages(this)
        }
    }
}
