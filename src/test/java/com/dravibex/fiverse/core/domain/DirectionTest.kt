/*
 * Runs GetDirectionUseCase through PolygonRepositoryRemoteImpl and AppModule's Retrofit service
 * against the server from Backend.start(). One test asks for a walking route with a via waypoint
 * and compares the decoded step polylines. Another asks with an empty origin and expects a non-OK
 * status with no routes. The last checks that an exception thrown in the flow's collector comes
 * out of runBlocking unchanged.
 */
package com.dravibex.fiverse.core.domain

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import com.dravibex.fiverse.core.domain.use_cases.direction.GetDirectionUseCase
import com.dravibex.fiverse.di.AppModule
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The route the polygon editor asks for between two corners through a moved point (no screen sets its direction mode). */
@RunWith(AndroidJUnit4::class)
class DirectionTest {
    private val server = Backend.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aRouteThroughTheMovedPointComesBackAsItsStepsPolylines() = runBlocking {
        val service = AppModule.providePolygonApiServiceInstance(AppModule.provideRetrofitInstance(OkHttpClient()))
        val route = GetDirectionUseCase(PolygonRepositoryRemoteImpl(service))
            .getDirection("28.549,77.2", "28.551,77.202", "walking", "via:28.55,77.2015").single()
        assertEquals("OK", route.status)
        // The steps decode to origin, waypoint, waypoint, destination, because the two steps meet
        // at 28.55,77.2015. Formatting to five decimals matches the polyline encoding's precision.
        assertEquals(listOf("28.54900,77.20000", "28.55000,77.20150", "28.55000,77.20150", "28.55100,77.20200"),
            route.routes[0].legs[0].steps.flatMap { PolyUtil.decode(it.polyline.points) }.map { "%.5f,%.5f".format(it.latitude, it.longitude) })
    }

    private fun directions() = GetDirectionUseCase(PolygonRepositoryRemoteImpl(
        AppModule.providePolygonApiServiceInstance(AppModule.provideRetrofitInstance(OkHttpClient()))))

    @Test
    fun aRouteAskedWithoutItsStartComesBackWithoutAnOkStatus() = runBlocking {
        // The editor shows "No path found" for it, instead of waiting for a route that never comes
        val route = directions().getDirection("", "28.551,77.202", "walking", null).single()
        // An empty origin yields status UNKNOWN_ERROR and an empty routes list rather than an
        // exception.
        assertEquals("UNKNOWN_ERROR", route.status)
        assertEquals(emptyList<Any>(), route.routes)
    }

    @Test
    fun aFailureWhileTheRouteIsDrawnReachesTheDrawer() {
        // The use case's flow must let the collector's exception through. assertThrows gets the
        // same type and message back.
        val failure = assertThrows(IllegalStateException::class.java) {
            runBlocking {
                directions().getDirection("28.549,77.2", "28.551,77.202", "walking", "via:28.55,77.2015")
                    .collect { throw IllegalStateException("the map is gone") }
            }
        }
        assertEquals("the map is gone", failure.message)
    }
}
