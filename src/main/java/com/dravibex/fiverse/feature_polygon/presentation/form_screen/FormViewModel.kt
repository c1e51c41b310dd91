/*
 * Keeps the values typed into a form for an order, and turns each FormUIEvent into work whose
 * results the screen collects. Entry events only store raw text in private StateFlows. A submit
 * event copies their current values into a FormEntity and passes it to the save use case.
 * Operator, form and locality requests run as coroutines in viewModelScope. Their results come
 * back as new FormUIState objects on one SharedFlow. Operators are read from PersistenceManager
 * when it holds any, and otherwise fetched and written to shared preferences.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo
import com.dravibex.fiverse.feature_polygon.data.remote.response.Competitor
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class FormViewModel @Inject constructor(
    private val formUseCaseStates: FormUseCaseStates,
    private val polygonRepository: PolygonRepository,
    private val persistenceManager: PersistenceManager
):ViewModel() {

    /**
     * Has no replay, so a FormUIState emitted while nothing collects is dropped. Each emission
     * sets only the fields it names; all other fields keep FormUIState's defaults.
     */
    private val _formState = MutableSharedFlow<FormUIState>()
    val formState = _formState.asSharedFlow()

    //Form related state
    private val _houseHoldCount = MutableStateFlow("")
    /**
     * The count fields hold whatever text was entered, with no parsing or checks. They are read
     * only by createFormRequest, at the moment of submit.
     */
    private val houseHoldCount = _houseHoldCount.asStateFlow()

    private val _homePassCount = MutableStateFlow("")
    private val homePassCount = _homePassCount.asStateFlow()

    private val _mobilityUserCount = MutableStateFlow("")
    private val mobilityUserCount = _mobilityUserCount.asStateFlow()

    private val _b2bUserCount = MutableStateFlow("")
    private val b2bUserCount = _b2bUserCount.asStateFlow()

    private val _voWifiUserCount = MutableStateFlow("")
    private val voWifiUserCount = _voWifiUserCount.asStateFlow()

    private val _leadsCount = MutableStateFlow("")
    private val leadsCount = _leadsCount.asStateFlow()


    /**
     * Stored as text. createFormRequest turns it into an Int with toIntOrNull, so any value that
     * isn't an integer becomes a null id.
     */
    private val _formId = MutableStateFlow("")
    private val formId = _formId.asStateFlow()

    /**
     * Holds the operator details the user entered, which are saved with the form. It is separate
     * from the fetched list of choices in _dummyOperatorList.
     */
    private val _operatorsList = MutableStateFlow<List<CompetitorInfo>?>(listOf())
    private val operatorsList = _operatorsList.asStateFlow()

    /**
     * Entry 0 is a prompt row and is kept in front of every fetched list that is shown.
     */
    private val _dummyOperatorList = MutableStateFlow<MutableList<Competitor>>(mutableListOf(
        Competitor(name = "Add Competitor Operator Name", id = 0)
    ))
    private val dummyOperatorList = _dummyOperatorList.asStateFlow()


    /**
     * Entry events only write state and start nothing. Submit, operator, form and locality events
     * start work that answers later on formState.
     */
    fun onEvent(event: FormUIEvent){
        when(event){
            is FormUIEvent.GetFormId -> {
                _formId.value = "${event.id}"
            }

            is FormUIEvent.EnterHouseHoldCount -> {
                _houseHoldCount.value = event.value
            }
            is FormUIEvent.EnterHomePassCount -> {
                _homePassCount.value = event.value
            }
            is FormUIEvent.EnterMobilityCount -> {
                _mobilityUserCount.value = event.value
            }
            is FormUIEvent.EnterB2bUserCount -> {
                _b2bUserCount.value = event.value
            }
            is FormUIEvent.EnterLeadsCount -> {
                _leadsCount.value = event.value
            }

            is FormUIEvent.ClickOnSubmitButton -> {
                // Sends what the count and operator fields hold right now, so entry events must
                // come before this one to be included.
                saveForm(event.orderId, event.localityName)
            }

            is FormUIEvent.EnterVoWifiUserCount -> _voWifiUserCount.value = event.value


            is FormUIEvent.EnterOperator -> {
                _operatorsList.value = event.value
            }

            is FormUIEvent.ClickOnGetOperatorButton -> {
                checkLocalAndGetOperatorList(event.orderId)
            }

            is FormUIEvent.ClickOnGetFormButton -> {
                getForm(event.orderId)
            }

            is FormUIEvent.GetLocalityName -> {
                getLocalityName(event.orderId)
            }
        }
    }

    /**
     * Reads the name through the repository's DAO and emits it, with null turned into an empty
     * string.
     */
    private fun getLocalityName(orderId: String){
        viewModelScope.launch {
            val localityName = ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl)
                .getLocalityName(orderId)
            _formState.emit(
                FormUIState(localityName = localityName?:"")
            )
        }

    }

    private fun checkLocalAndGetOperatorList(orderId: String){
        // A non-empty stored list skips the network call entirely. Its value is read a second time
        // for the emission.
        if (persistenceManager.getOperatorList().isEmpty()){
            getCompetitor(orderId)
        }else{
            viewModelScope.launch {
                onOperatorsFetched(persistenceManager.getOperatorList())
            }
        }
    }

    private fun getForm(orderId:String){
        // A new collection starts on each call and runs until it completes or the ViewModel is
        // cleared. Repeated clicks therefore run side by side.
        formUseCaseStates.getFormUseCase(orderId).onEach {

            when(it){
                is ResponseState.Error ->{
                    // Passes it.data along even on error, so the screen can still fill the form
                    // from whatever came back.
                    _formState.emit(
                        FormUIState(
                            error = it.message?:"Something went wrong",
                            errorCode = "${it.code}",
                            formData = it.data
                        )
                    )
                }
                is ResponseState.Loading -> {}
                is ResponseState.Success -> {
                    _formState.emit(
                        FormUIState(
                            formData = it.data
                        )
                    )
                }

            }

        }.launchIn(viewModelScope)

    }

    private fun getCompetitor(orderId: String) {
        formUseCaseStates.getCompetitorOperatorListUseCase().onEach {
            when(it){
                is ResponseState.Error -> {
                    _formState.emit(
                        FormUIState(
                            loading = false,
                            error = it.message?:"Something went wrong",
                            errorCode = "${it.code}",
                        )
                    )

                    // The form is loaded only after a failed operator fetch. On success the screen
                    // has to ask for the form on its own.
                    if (orderId.isNotEmpty()) {
                        getForm(orderId)
                    }

                }
                is ResponseState.Loading -> {
                    _formState.emit(
                        FormUIState(
                            loading = true
                        )
                    )
                }
                is ResponseState.Success -> {
                    // The raw fetched list is saved before the prompt row is added, so the prompt
                    // row never goes into storage.
                    saveOperatorListInLocal(it.data?.data)
                    val operatorList = it.data?.data
                    onOperatorsFetched(operatorList)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Fetched operators replace any earlier ones after the placeholder entry, so the placeholder
     * entry always stays first. A null list adds nothing but still emits.
     */
    private suspend fun onOperatorsFetched(operatorList:List<Competitor>?){
        // Assigns a new list rather than clearing the old one. A list already sent in an earlier
        // FormUIState is therefore not changed by later fetches. Example: [prompt, A, B] followed
        // by a fetch of [C] gives [prompt, C].
        _dummyOperatorList.value = mutableListOf(_dummyOperatorList.value.first())
        operatorList?.forEach {
            // Changes the list inside the StateFlow without setting a new value, so the new rows
            // reach the screen only through the emission below.
            _dummyOperatorList.value.add(
                it
            )
        }
        _formState.emit(
            FormUIState(
                operatorList = dummyOperatorList.value
            )
        )
    }

    private fun saveForm(orderId: String,localityName:String){
        // createFormRequest runs when this is called, so later edits do not change the form being
        // saved.
        formUseCaseStates.saveFormUseCase(
            formEntity = createFormRequest(orderId = orderId),
            orderId = orderId,
            localityName = localityName
        ).onEach {

            when(it){
                is ResponseState.Error -> {

                    _formState.emit(
                        FormUIState(
                            error = it.message ?:"Something went wrong"
                        )
                    )

                }
                is ResponseState.Loading -> {}
                is ResponseState.Success -> {
                    _formState.emit(
                        FormUIState(
                            success = it.data ?: "Success",
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun createFormRequest(orderId:String): FormEntity {
        return FormEntity(
            id = formId.value.toIntOrNull(),
            houseHoldCount = houseHoldCount.value,
            homePassCount = homePassCount.value,
            mobilityUserCount = mobilityUserCount.value,
            b2bUserCount = b2bUserCount.value,
            voWifiUserCount = voWifiUserCount.value,
            leadsCount = leadsCount.value,
            operatorList = operatorsList.value,
            orderId = orderId
        )
    }

    private fun saveOperatorListInLocal(data: List<Competitor>?) {
        val operatorListString = Gson().toJson(data)
        // Saved under the "operator_list" key. The edit extension applies the change when the
        // block ends.
        persistenceManager.getSharedPreferences().edit {
            putString("operator_list", operatorListString)
        }
    }

}

// The form events hand their entered value and the form id under these names.
private val FormUIEvent.GetFormId.id get() = formId
private val FormUIEvent.EnterHouseHoldCount.value get() = houseHoldCount
/**
 * The home-pass event's field is passCount. Only this mapping gives its value to
 * EnterHomePassCount.
 */
private val FormUIEvent.EnterHomePassCount.value get() = passCount
private val FormUIEvent.EnterMobilityCount.value get() = mobilityCount
private val FormUIEvent.EnterB2bUserCount.value get() = b2bUserCount
private val FormUIEvent.EnterLeadsCount.value get() = leadsCount
private val FormUIEvent.EnterVoWifiUserCount.value get() = voWifiUserCount
private val FormUIEvent.EnterOperator.value get() = operatorsList
