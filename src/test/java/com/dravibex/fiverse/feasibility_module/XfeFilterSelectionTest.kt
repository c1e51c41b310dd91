package com.dravibex.fiverse.feasibility_module

import android.os.Looper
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
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class XfeFilterSelectionTest {
    private val remote = FeasibilityModuleRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(FeasibilityModuleApiService::class.java))
    private val viewModel = XfeFiltersViewModel(
        FeasibilityModuleUseCaseStates(SendFeedbackUseCase(remote), GetXfeGridLayerUseCase(remote), GetFeasibilityLayerUseCase(remote),
            GetXfeFilterDataUseCase(remote), GetXfeUserListingUseCase(remote), SendXfeCallUseCase(remote), GetNewUserListingUseCase(remote)))

    private fun select(tab: XfeFilterResponseData, multiSelection: Boolean, item: String, isSelected: Boolean) {
        val selection = viewModel.getVisibleTabFilterData(tab)!!
        viewModel.onTabItemSelected(tab.tabName, multiSelection, item, isSelected)
        viewModel.updateSelectedFilters(selection)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsKeepTheirSelectionAndACircleChangeResetsTheTowns() {
        val circles = XfeFilterResponseData("Circle Name", listOf("Delhi", "Mumbai"))
        val towns = XfeFilterResponseData("Town Name", listOf("Hauz Khas", "Green Park", "Saket"))

        select(circles, false, "Delhi", true)
        select(circles, false, "Mumbai", true)
        select(towns, true, "Hauz Khas", true)
        select(towns, true, "Green Park", true)
        select(towns, true, "Hauz Khas", false)
        assertEquals(setOf("Mumbai"), viewModel.getSelectedItemsForTab("Circle Name")!!.selectedItems)
        assertEquals(setOf("Green Park"), viewModel.getSelectedItemsForTab("Town Name")!!.selectedItems)
        assertEquals(listOf("Mumbai"), viewModel.getSelectedFilterRequesterData().circleName.value)

        // Clearing the circle drops the towns chosen under it
        select(circles, false, "Mumbai", false)
        assertNull(viewModel.getSelectedItemsForTab("Town Name"))
        assertEquals(emptyList<String>(), viewModel.getSelectedFilterRequesterData().circleName.value)
    }
}
