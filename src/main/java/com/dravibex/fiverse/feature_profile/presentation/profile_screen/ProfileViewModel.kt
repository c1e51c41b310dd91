/*
 * Exposes the profile screen state as a read-only StateFlow and turns each ProfileEvent into
 * coroutine work in viewModelScope. onEvent routes every event to one private handler. Each
 * handler writes a brand-new ProfileUIState, so each emission replaces every field. Nothing orders
 * or cancels the handlers against each other.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val polygonRepository: PolygonRepository,
    private val loginUseCasesStates: LoginUseCasesStates,
): ViewModel() {
    /**
     * Only this class writes the state; the UI observes profileState, which exposes the same value
     * read-only.
     */
    private val _profileState = MutableStateFlow(ProfileUIState())
    val profileState: StateFlow<ProfileUIState> = _profileState.asStateFlow()

    private fun deleteDetails() {
        // The four deletes run one after another in a single coroutine, so an exception from one
        // skips the rest.
        viewModelScope.launch {
            userRepository.deleteUserDetails()
            polygonRepository.deleteOrders()
            polygonRepository.deletePolygons()
            polygonRepository.deleteSyncData()
        }
    }

    private fun getUserDetails() {
        viewModelScope.launch {
            val user = userRepository.getUserById()

            // A missing user yields a default UserEntity, and the new state also resets isLoading,
            // error, successMessage and code.
            _profileState.value = ProfileUIState(
                userEntity = user ?: UserEntity()
            )
        }
    }

    private fun logOutUser() {
        viewModelScope.launch {
            // Each emitted ResponseState replaces the whole state, so a Loading-then-Error
            // sequence ends with isLoading false and userEntity reset to its default.
            loginUseCasesStates.logOutUserUseCase().collect { response ->
                when (response) {
                    is ResponseState.Error -> {
                        _profileState.value = ProfileUIState(
                            error = response.message ?: "Something went wrong",
                            code = response.code.toString()
                        )
                    }

                    is ResponseState.Loading -> {
                        _profileState.value = ProfileUIState(
                            isLoading = true,
                        )
                    }

                    is ResponseState.Success -> {
                        _profileState.value = ProfileUIState(
                            successMessage = response.data?.message ?: "Something went wrong",
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the only public entry point; each call starts its own coroutine and returns at once.
     */
    fun onEvent(event: ProfileEvent) {
        when(event) {
            is ProfileEvent.DeleteDetailsUserEvent -> deleteDetails()
            is ProfileEvent.GetUserDetailsEvent -> getUserDetails()
            is ProfileEvent.LogOutUserEvent -> logOutUser()
        }
    }
}
