/*
 * Checks how FeasibilityLayerSharedViewModel picks between Room and the network for the FWA grid
 * layer. Map bounds arrive through TriggerMapDataUpdateEvent, and TriggerFeasibilityDataEvent
 * starts a load. When stored metadata bounds cover the view, the grid is read from Room and
 * published as one FeasibilityLayerState. Otherwise a request is made, and isFwaGridLoading
 * reports its start and its end. Collectors on an unconfined scope record every state and loader
 * value for the assertions.
 */
package com.dravibex.fiverse.core.presentation

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.remote.response.FwaGrid
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.FeasibilityLayerState
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel
import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetFeasibilityLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeFilterDataUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeGridLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendFeedbackUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendXfeCallUseCase
import com.dravibex.fiverse.feature_map_filters.core.GisFeasibilityLayerFilter
import com.dravibex.fiverse.feature_polygon.StoredSession.waitFor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class FeasibilityLayerFetchTest {
    /**
     * Main-thread queries are allowed, so Room calls from the test or Robolectric's main thread do
     * not throw.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java)
        .allowMainThreadQueries().build()
    private val local = FeasibilityLocalServiceRepositoryImpl(db.feasibilityLocalServiceDao())

    // Nothing listens on this address, so a fetch can only fail
    private val remote = FeasibilityModuleRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(FeasibilityModuleApiService::class.java))
    /**
     * The view model runs real use cases over the unreachable remote and the Room-backed local
     * repository.
     */
    private val viewModel = FeasibilityLayerSharedViewModel(
        FeasibilityModuleUseCaseStates(SendFeedbackUseCase(remote), GetXfeGridLayerUseCase(remote), GetFeasibilityLayerUseCase(remote),
            GetXfeFilterDataUseCase(remote), GetXfeUserListingUseCase(remote), SendXfeCallUseCase(remote), GetNewUserListingUseCase(remote)),
        local)

    @After
    fun closeDatabase() = db.close()


    @Test
    fun storedBoundsAreDrawnFromRoomAndOtherViewsAreFetched() = runBlocking {
        local.insertMetaData(FeasibilityModuleMetaDataEntity(northEastLat = 13.0, northEastLng = 78.0,
            southWestLat = 12.0, southWestLng = 77.0, feasibilityLayerId = 531))
        local.insertFwaGrid(listOf(FwaGridEntity("", FwaGrid(grid_id = "G1", lat = 12.5, lon = 77.5,
            polygon_json = listOf(listOf(12.49, 77.49), listOf(12.49, 77.51), listOf(12.51, 77.51), listOf(12.51, 77.49))))))
        // Only the FWA grid layer is selected, so only that layer is loaded and reported.
        viewModel.selectedFeasibilityMapLayers.value = mutableSetOf(GisFeasibilityLayerFilter.fwaGridLayer)
        // Synchronized lists, since collectors and the test thread can both touch them.
        val states = Collections.synchronizedList(mutableListOf<FeasibilityLayerState>())
        val loader = Collections.synchronizedList(mutableListOf<Pair<Boolean?, String?>>())
        // Dispatchers.Unconfined resumes each collector right in the emitting call, so no emission
        // is missed between events.
        val collectors = CoroutineScope(Dispatchers.Unconfined)
        collectors.launch { viewModel.feasibilityLayerState.collect { states += it } }
        collectors.launch { viewModel.isFwaGridLoading.collect { loader += it } }

        // Inside the stored bounds the grid comes from Room, with no request
        viewModel.onEvent(SurveyorEvents.TriggerMapDataUpdateEvent(LatLngBounds(LatLng(12.4, 77.4), LatLng(12.6, 77.6)), 16f))
        // Starts the load for the view just set, which lies inside the stored bounds from 12 to 13
        // latitude and 77 to 78 longitude.
        viewModel.onEvent(SurveyorEvents.TriggerFeasibilityDataEvent)
        // Polls until the Room read has been published.
        waitFor { states.isNotEmpty() }
        // Exactly one state, whose transaction names only the FWA grid and whose grid map is keyed
        // by G1.
        assertEquals(setOf(LayerTransaction.FWA_GRID), states.single().transaction)
        assertEquals(setOf("G1"), states.single().fwaGridLayer.keys)
        // No loader value means a covered view started no request.
        assertTrue(loader.isEmpty())

        // Outside them the layer is requested: the loader starts, and the failed request ends it
        viewModel.onEvent(SurveyorEvents.TriggerMapDataUpdateEvent(LatLngBounds(LatLng(14.0, 79.0), LatLng(14.2, 79.2)), 16f))
        viewModel.onEvent(SurveyorEvents.TriggerFeasibilityDataEvent)
        // Waits for the loader's false and for the in-progress bounds set to empty, the two ends
        // of the failed request.
        waitFor { loader.any { it.first == false } && viewModel.inProgressFwaGridApiCallingBounds.isEmpty() }
        // The first loader value is (true, null): loading started, with no message.
        assertEquals(true to null, loader.first())
        // Some later value has a null flag and a non-null message, the report of the failure.
        assertTrue(loader.any { it.first == null && it.second != null })
        assertTrue(viewModel.inProgressFwaGridApiCallingBounds.isEmpty())
        // The failed request publishes no new layer state, so only the earlier Room state is
        // recorded.
        assertEquals(1, states.size)
    }
}
