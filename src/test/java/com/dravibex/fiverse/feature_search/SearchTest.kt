package com.dravibex.fiverse.feature_search

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.texts
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_search.presentation.SearchView
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import playservices.LocationHost
import playservices.MapHost

@RunWith(AndroidJUnit4::class)
class SearchTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    private fun results(search: SearchView) = search.findViewById<RecyclerView>(R.id.searchResults).let { list ->
        (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it).texts().first() }
    }

    @Test
    fun theSurveyMapFindsPlacesByNameAndGisElementsById() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationHost.setLastLocation(LocationHost.at(28.5505, 77.2010))
        app = SignedIn("9876500001", "Survey@123")
        PersistenceManager(app.activity).prefs.edit().putBoolean("ONBOARDING_COMPLETE_PREFS", true).apply()
        app.openOrder("ORD1002")
        val survey = app.shown.requireView().findViewById<View>(R.id.btnAction)
        waitFor("the survey action and the order's KML") { survey.isShown && Utility.findKmlFile(app.activity, "1002") != null }
        survey.tap()
        waitFor("the survey map") { app.nav.currentDestination?.id == R.id.surveyorFragment && app.shown.view != null }
        waitFor("the map") { runCatching { MapHost.of(app.shown.requireView()) }.isSuccess }

        app.shown.requireView().findViewById<View>(R.id.floatingActionButton16).tap()
        val search = app.shown.requireView().findViewById<SearchView>(R.id.searchView)
        assertTrue(search.isShown)
        search.findViewById<EditText>(R.id.searchField).setText("green park")
        waitFor("the places") { results(search).isNotEmpty() }
        assertEquals(listOf("Green Park Market"), results(search))

        // The search kind dropdown switches to FAT ids
        val kinds = search.findViewById<AutoCompleteTextView>(R.id.searchItemDropdown)
        kinds.setText("FAT ID", false)
        kinds.onItemClickListener.onItemClick(null, null, 1, 1)
        search.findViewById<EditText>(R.id.searchField).setText("FAT-DL")
        waitFor("the FATs") { results(search).size == 2 }
        assertTrue(results(search).all { it.startsWith("FAT-DL-000") })
    }
}
