/*
 * Loads a user listing, builds paged user flows and sends call requests, publishing results
 * through one StateFlow of XfeUserListingState. fetchUserListingData and makeCallRequest both
 * write that state. The listing success path uses copy, so other fields survive, while error,
 * loading and call results emit a fresh state that clears everything else. getCampaignFlow is
 * separate: its start page depends on targetPage and taskUserRecType, which callers set before
 * calling it.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.data.requests.NewXfeUserListingRequest
import com.dravibex.fiverse.feasibility_module.data.requests.SendXfeCallRequest
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.paging.NewUserPagingSource
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class XfeUserListingDialogFragmentViewModel @Inject constructor(
   private val feasibilityModuleUseCaseStates: FeasibilityModuleUseCaseStates
): ViewModel() {
   private val _xfeUserListingState = MutableStateFlow(XfeUserListingState())
   val xfeUserListingState: StateFlow<XfeUserListingState> = _xfeUserListingState.asStateFlow()
   /**
    * These mutable fields are read when the requests or pager are built, so they must be set
    * before the call they should affect.
    */
   var gridName = ""
   var targetPage = 1
   /**
    * Used as the listing request limit and as the pager's page size, prefetch distance and initial
    * load size.
    */
   var pageLoadSize = 20
   var taskUserRecType: String? = null

   /**
    * Always asks for page 1, whatever targetPage holds.
    */
   fun createUserListingRequest() = NewXfeUserListingRequest(
      page = 1,
      limit = pageLoadSize,
      campaign_key = null
   )

   private fun createMakeCallRequest(
      userRecType: String,
      receiverId: String,
      source: String,
      extra: TaskCallResponse
   ) =
      SendXfeCallRequest(
         rec_type = userRecType,
         reciever = receiverId,
         source = source,
         extra = extra
      )

   /**
    * Loading is set before the coroutine starts, so observers see it at once. A null rec type is
    * sent as an empty endpoint.
    */
   fun fetchUserListingData(userRecType: String?) {
      _xfeUserListingState.update {
         it.copy(isLoading = true, error = "", code = "")
      }
      viewModelScope.launch(context = Dispatchers.IO) {
         try {
            feasibilityModuleUseCaseStates.getNewUserListingUseCase(
               request = createUserListingRequest(),
               endpoint = userRecType.orEmpty()
            ).also { result ->
               _xfeUserListingState.update {
                  it.copy(userListingResponse = result.data, isLoading = false, error = "", code = "")
               }
            }
         } catch (e: Exception) {
            // Emitting a new state here drops any earlier listing or call response instead of
            // keeping them.
            _xfeUserListingState.emit(
               value = XfeUserListingState(
                  error = e.message ?: "An unknown error occurred",
                  code = "UNKNOWN_ERROR",
                  isLoading = false
               )
            )
            Timber.tag("UserListing").e("Exception on fetchUserListingData error ${e.message}")
         }
      }
   }

   /**
    * True only when taskUserRecType is non-null and equal to the given value, so a null key never
    * matches.
    */
   private fun isUserRecTypeMatches(userRecType: String?) =
          (taskUserRecType!==null && taskUserRecType == userRecType)

   /**
    * For example, with taskUserRecType "a" and targetPage 3, key "a" gives 3, while "b" or null
    * gives 1.
    */
   private fun getTargetPage(userRecType: String?): Int {
      return if (isUserRecTypeMatches(userRecType)) targetPage else 1
   }

   /**
    * The start page is fixed when this is called. The factory lambda reads gridName each time the
    * pager creates a new paging source, for example after invalidation, so later gridName changes
    * reach new sources.
    */
   fun getCampaignFlow(key: String?): Flow<PagingData<User>> {
      val requiredTargetPage = getTargetPage(key)

      // Define Pager configuration
      val config = PagingConfig(
         pageSize = pageLoadSize,
         prefetchDistance = pageLoadSize,
         enablePlaceholders = false,
         initialLoadSize = pageLoadSize     // Specify the initial load size
      )

      // Create the Pager
      val pager = Pager(config = config, pagingSourceFactory = {
         NewUserPagingSource(
            useCase = feasibilityModuleUseCaseStates.getNewUserListingUseCase,
            initialPage = requiredTargetPage,
            labelKey = key,
            gridName = gridName
         )
      })

      return pager.flow
   }

   fun makeCallRequest(
      userRecType: String,
      receiverId: String,
      source: String,
      extra: TaskCallResponse
   ) {
      // The flow is collected in viewModelScope, so collection stops when the ViewModel is
      // cleared.
      feasibilityModuleUseCaseStates.sendXfeCallUseCase(
         createMakeCallRequest(
            userRecType = userRecType,
            receiverId = receiverId,
            source = source,
            extra = extra
         )
      ).onEach {
         when (it) {
            is ResponseState.Error -> {
               _xfeUserListingState.emit(
                  value = XfeUserListingState(
                     error = it.message ?: "An unknown error occurred",
                     code = it.code ?: "UNKNOWN_ERROR",
                     isLoading = false
                  )
               )
            }

            is ResponseState.Loading -> {
               // Loading replaces the whole state, so a listing shown earlier is cleared while the
               // call is in progress.
               _xfeUserListingState.emit(
                  value = XfeUserListingState(isLoading = true)
               )
            }

            is ResponseState.Success -> {
               // Success keeps only the call response; userListingResponse returns to null.
               _xfeUserListingState.emit(
                  value = XfeUserListingState(xfeCallResponse = it.data, isLoading = false)
               )
            }
         }
      }.launchIn(viewModelScope)
   }
}
