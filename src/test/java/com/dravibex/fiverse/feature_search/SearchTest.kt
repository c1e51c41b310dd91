/*
 * Tests the search panel on the survey map for a signed-in user. It searches places by name, then
 * switches the dropdown to FAT ids and searches those, and checks the distance shown for the
 * nearest result. results() reads the first text of each row in the results list, and is polled
 * through waitFor until the expected rows appear.
 */
package com.dravibex.fiverse.feature_search

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.texts
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_search.presentation.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /**
     * With no adapter set, itemCount falls back to 0 and the result is an empty list, so polling
     * can begin before any results exist.
     */
    private fun results(search: SearchView) = search.findViewById<RecyclerView>(R.id.searchResults).let { list ->
        (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it).texts().first() }
    }

    @Test
    fun theSurveyMapFindsPlacesByNameAndGisElementsById() {
        app = SignedIn("9876500001", "Survey@123")
        app.openSurveyMap("ORD1002")
        // The floating button opens the search view, which the next lines find and check is shown.
        app.shown.requireView().findViewById<View>(R.id.floatingActionButton16).tap()
        val search = app.shown.requireView().findViewById<SearchView>(R.id.searchView)
        assertTrue(search.isShown)
        search.findViewById<EditText>(R.id.searchField).setText("green park")
        waitFor("the places") { results(search).isNotEmpty() }
        assertEquals(listOf("Green Park Market"), results(search))

        // The search kind dropdown switches to FAT ids
        val kinds = search.findViewById<AutoCompleteTextView>(R.id.searchItemDropdown)
        // Passing false to setText fills in the text without filtering the dropdown; it does not
        // fire the item listener.
        kinds.setText("FAT ID", false)
        // The listener is called by hand with position and id 1 to select the second kind, since
        // filling in the text did not select it; the parent and view are not needed, so they are
        // null.
        kinds.onItemClickListener.onItemClick(null, null, 1, 1)
        search.findViewById<EditText>(R.id.searchField).setText("FAT-DL")
        // The wait ends only at exactly two FAT results.
        waitFor("the FATs") { results(search).size == 2 }
        assertTrue(results(search).all { it.startsWith("FAT-DL-000") })
        // The nearest FAT, 74 m from the map's centre, shows its distance in metres
        assertEquals("74.0 m", search.findViewById<RecyclerView>(R.id.searchResults).row(0).findViewById<TextView>(R.id.txtTimeOrDistance).text.toString())
    }
}
