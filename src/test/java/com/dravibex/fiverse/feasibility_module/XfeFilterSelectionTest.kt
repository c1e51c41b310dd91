/*
 * Tests the filter view model and its tab fragment. The repository wraps a Retrofit service with a
 * fixed local base URL, and the checks cover only selection state and views, not network results.
 * select acts like a tap on a tab: it reads the tab's visible selection, records the item change,
 * pushes the selection back, then idles the main looper so observers run. The UI tests host
 * FilterFragment inside TabHost, which hands it the shared view model, and check chips, ticks and
 * lifecycle behaviour.
 */
package com.dravibex.fiverse.feasibility_module

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponseData
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetFeasibilityLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeFilterDataUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeGridLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendFeedbackUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendXfeCallUseCase
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.FilterFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Duration

/** Hosts the tab fragments the way the filter screen does, with the view model given. */
class TabHost(private val model: XfeFiltersViewModel) : Fragment() {
    /**
     * The container id is generated once per host, so child tabs can be added into the container
     * by this id.
     */
    val box = View.generateViewId()
    /**
     * Any lookup through this fragment's default provider returns the given model, whatever class
     * is asked for. That way a child which asks its parent's provider shares the test's instance.
     * The unchecked cast fails at use if the types differ.
     */
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
    }
    /**
     * The FrameLayout takes box as its id, so child transactions can target it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = box }
}

@RunWith(RobolectricTestRunner::class)
class XfeFilterSelectionTest {
    private val remote = FeasibilityModuleRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(FeasibilityModuleApiService::class.java))
    /**
     * Every use case wraps the same repository.
     */
    private val viewModel = XfeFiltersViewModel(
        FeasibilityModuleUseCaseStates(SendFeedbackUseCase(remote), GetXfeGridLayerUseCase(remote), GetFeasibilityLayerUseCase(remote),
            GetXfeFilterDataUseCase(remote), GetXfeUserListingUseCase(remote), SendXfeCallUseCase(remote), GetNewUserListingUseCase(remote)))

    /**
     * Order matters: the visible selection is read before the item change is recorded, and then
     * that same object is passed to updateSelectedFilters.
     */
    private fun select(tab: XfeFilterResponseData, multiSelection: Boolean, item: String, isSelected: Boolean) {
        val selection = viewModel.getVisibleTabFilterData(tab)!!
        viewModel.onTabItemSelected(tab.tabName, multiSelection, item, isSelected)
        viewModel.updateSelectedFilters(selection)
        // Runs the work posted to the main looper, so the changed selection reaches observers
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsKeepTheirSelectionAndACircleChangeResetsTheTowns() {
        val circles = XfeFilterResponseData("Circle Name", listOf("Delhi", "Mumbai"))
        val towns = XfeFilterResponseData("Town Name", listOf("Hauz Khas", "Green Park", "Saket"))

        // The circle tab is single choice, so Mumbai replaces Delhi. The town tab is multiple
        // choice, so unticking Hauz Khas leaves only Green Park.
        select(circles, false, "Delhi", true)
        select(circles, false, "Mumbai", true)
        select(towns, true, "Hauz Khas", true)
        select(towns, true, "Green Park", true)
        select(towns, true, "Hauz Khas", false)
        assertEquals(setOf("Mumbai"), viewModel.getSelectedItemsForTab("Circle Name")!!.selectedItems)
        assertEquals(setOf("Green Park"), viewModel.getSelectedItemsForTab("Town Name")!!.selectedItems)
        // The requester data carries the same circle selection as a one-element list.
        assertEquals(listOf("Mumbai"), viewModel.getSelectedFilterRequesterData().circleName.value)

        // Clearing the circle drops the towns chosen under it
        select(circles, false, "Mumbai", false)
        // With the circle cleared, the town tab has no selection entry at all: null, not an empty
        // set. The circle list is empty.
        assertNull(viewModel.getSelectedItemsForTab("Town Name"))
        assertEquals(emptyList<String>(), viewModel.getSelectedFilterRequesterData().circleName.value)
    }

    @Test
    fun theChipsShowOnlyTheItemsTickedOnTheTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Fiverse) }
        val host = TabHost(viewModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The tab reads its data and selection mode from the arguments "filterData" and
        // "isMultiSelection".
        val tab = FilterFragment().apply { arguments = Bundle().apply {
            putParcelable("filterData", XfeFilterResponseData("Town Name", listOf("Hauz Khas", "Green Park", "Saket")))
            putBoolean("isMultiSelection", true)
        } }
        // Adding the tab into the host's container makes TabHost its parent, so it gets the shared
        // view model.
        host.childFragmentManager.beginTransaction().add(host.box, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Position 1 is "Green Park" in the list given above; its checkbox is ticked.
        tab.requireView().findViewById<RecyclerView>(R.id.filterRecyclerView).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.checkBox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chips = tab.requireView().findViewById<ChipGroup>(R.id.selectedItemsChipGroup)
        assertEquals(listOf("Green Park"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
    }

    /**
     * townTab and the select calls share this one object, so the tab shown and the selections
     * recorded refer to the same tab data.
     */
    private val towns = XfeFilterResponseData("Town Name", listOf("Hauz Khas", "Green Park", "Saket"))

    /** Shows the town tab (multiple choice) under a host, as the filter screen does. */
    private fun townTab(searchEnabled: Boolean = false): Pair<TabHost, FilterFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Fiverse) }
        val host = TabHost(viewModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val tab = FilterFragment().apply { arguments = Bundle().apply {
            putParcelable("filterData", towns)
            putBoolean("isMultiSelection", true)
            putBoolean("isSearchEnabled", searchEnabled)
        } }
        host.childFragmentManager.beginTransaction().add(host.box, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to tab
    }

    /**
     * Reads the chip labels in order from the tab's current view, so the result reflects whichever
     * view is attached now.
     */
    private fun chips(tab: FilterFragment) = tab.requireView().findViewById<ChipGroup>(R.id.selectedItemsChipGroup)
        .let { chips -> (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() } }

    @Test
    fun aTabShownAgainLeavesItsOldViewAlone() {
        val (host, tab) = townTab()
        // Kept so the detached view can be checked after the tab comes back.
        val oldChips = tab.requireView().findViewById<ChipGroup>(R.id.selectedItemsChipGroup)

        // Leaving the tab and coming back gives the kept tab a new view; a tick then shows on the new one only
        host.childFragmentManager.beginTransaction().detach(tab).commitNow()
        host.childFragmentManager.beginTransaction().attach(tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        select(towns, true, "Green Park", true)
        assertEquals(listOf("Green Park"), chips(tab))
        // The old chip group must stay empty: the selection update reaches only the live view.
        assertEquals(0, oldChips.childCount)
    }

    @Test
    fun clearingTheSearchJustBeforeLeavingTheTabDoesNotCrash() {
        val (host, tab) = townTab(searchEnabled = true)
        // Swapping this thread's handler records any exception reported to it, instead of letting
        // it end the test, so it can be asserted at the end.
        val failures = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failures.add(e) }
        // The finally block puts the original handler back even if a step throws.
        try {
            val search = tab.requireView().findViewById<SearchView>(R.id.searchView)
            search.setQuery("Sa", false)
            search.setQuery("", false)
            // The tab's view goes within the half second the cleared search waits to show the empty list
            host.childFragmentManager.beginTransaction().detach(tab).commitNow()
            // The thread sleeps for 800 ms, longer than the half-second wait. Idling then runs the
            // delayed work on the looper after the tab's view is gone.
            Thread.sleep(800)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun aClosedChipStaysAwayAndItsItemUnticked() {
        val (host, tab) = townTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.filterRecyclerView)
        // Ticks Green Park; closing its chip next must take away both the chip and the tick.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkBox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Green Park"), chips(tab))
        (tab.requireView().findViewById<ChipGroup>(R.id.selectedItemsChipGroup).getChildAt(0) as Chip).performCloseIconClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A circle chosen next brings the filter state again: the closed chip stays away
        select(XfeFilterResponseData("Circle Name", listOf("Delhi", "Mumbai")), false, "Delhi", true)
        assertEquals(emptyList<String>(), chips(tab))

        // Back on the tab after another one, the item shows unticked
        host.childFragmentManager.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow()
        host.childFragmentManager.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow()
        // Idles for a second so any delayed work after the resume is done before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Green Park", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(false, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked)
    }
}
