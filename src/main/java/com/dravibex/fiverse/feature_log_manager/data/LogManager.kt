/*
 * Process-wide singleton that writes event and API-call records through a local repository, sends
 * event data to a remote use case, and reads stored logs back. Callers must assign repository and
 * eventLogUseCase first; while either is null, the calls that use it do nothing or return null.
 * Writes and the remote send start coroutines on new IO-dispatcher scopes and return at once, so
 * the caller never waits for them. The two getters suspend and map a missing repository or a
 * thrown exception to null.
 */
package com.dravibex.fiverse.feature_log_manager.data

import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity
import com.dravibex.fiverse.feature_log_manager.data.remote.request.EventLogRequest
import com.dravibex.fiverse.feature_log_manager.data.remote.response.EventLogData
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

object LogManager {

    /**
     * Must be assigned before use; while null, logApi and logEvent launch coroutines that insert
     * nothing, and both getters return null.
     */
    var repository: LogManagerRepository? = null
    /**
     * While null, sendEventLog does nothing, because the safe-call chain stops before onEach and
     * launchIn.
     */
    var eventLogUseCase: EventLogUseCase? = null

    // Stores the event first, then the API details linked to the generated event id.
    fun logApi(
        taskId:String?,
        eventName:String?,
        eventStatus:String?,
        requestBody:String?,
        responseBody:String?,
        source:String?,
        url:String?,
        eventDetail: String?,
        eventMessage: String?
        ) {
        try{
            // eventType is fixed to "API" here, while logEvent takes the type from its caller.
            val eventLog = EventLogEntity(
                taskId = taskId,
                eventName = eventName,
                eventStatus = eventStatus,
                eventType = "API",
                eventDetail = eventDetail,
                eventMessage = eventMessage,

            )

            // Each call builds a fresh scope tied to no lifecycle, and separate calls may run
            // concurrently, so the order of their inserts is not fixed.
            CoroutineScope(Dispatchers.IO).launch {
                val eventId = repository?.insertEventLog(eventLog)

                // A null id, as when no repository is set, yields no ApiLogEntity, so API details
                // are stored only under an inserted event row.
                val apiLog = eventId?.let {
                    ApiLogEntity(
                        requestBody = requestBody,
                        responseBody = responseBody,
                        source = source,
                        url = url,
                        eventId = it,
                    )
                }

                if (apiLog != null) {
                    repository?.insertApiLog(apiLog)

                }
            }
        }catch (e: Exception){
            Timber.e(e)
        }

    }

    /**
     * Copies EventLogData's fields into an EventLogRequest and collects the use case's flow on a
     * new IO scope; the result is only logged and nothing is returned.
     */
    fun sendEventLog(data: EventLogData<*, *>){
        try{
           eventLogUseCase?.invoke(
                EventLogRequest(
                    request_body = data.request_body,
                    response_body = data.response_body,
                    source = data.source,
                    task_id = data.task_id,
                    event_name = data.event_name,
                    url = data.url
                )

            )?.onEach {
               // Each emitted state is only written to Timber; errors are neither retried nor
               // stored.
               when(it){
                   is ResponseState.Error -> {
                       Timber.e("EventLog failure: ${it.message}")
                   }
                   is ResponseState.Loading -> {
                       Timber.d("EventLog Loading")
                   }
                   is ResponseState.Success -> {
                       Timber.d("EventLog Success: ${it.data}")
                   }
               }
           }?.launchIn(CoroutineScope(Dispatchers.IO))

        }catch (e: Exception){
            Timber.e("Exception on logging event: ${e?.message}")
        }


    }

    /**
     * Like logApi but stores only the event row, with the caller's eventType and no linked API
     * details.
     */
    fun logEvent(
        taskId:String?,
        eventName:String?,
        eventStatus:String?,
        eventType:String?,
        eventDetail: String?,
        eventMessage: String?
        ) {
        try{
            val eventLog = EventLogEntity(
                taskId = taskId,
                eventName = eventName,
                eventStatus = eventStatus,
                eventType =eventType,
                eventDetail = eventDetail,
                eventMessage = eventMessage,
            )


            CoroutineScope(Dispatchers.IO).launch {
                val insertedId = repository?.insertEventLog(eventLog)
                // Timber's tag applies to the next log call made on this thread, which is the
                // debug line below.
                Timber.tag("insertedID")
                // insertedId is null when no repository is set, and is then logged as the text
                // "null".
                Timber.d(insertedId.toString())
            }
        }catch (e: Exception){
            Timber.e(e)
        }
    }

    suspend fun getAllEventLogs(): List<EventLogEntity>? {
        return try {
            // Runs the query in an IO-dispatched async and awaits it, so the caller suspends until
            // the list is ready.
            CoroutineScope(Dispatchers.IO).async {
                // This early return makes the async result null when no repository is set.
                val repository = repository?: return@async null
                repository.getAllEventLogs()?.toList()
            }.await()
        }catch (e: Exception){
            Timber.e(e)
            // Failures are logged and mapped to null, so a caller cannot tell a failure from an
            // unset repository.
            null
        }
    }

    suspend fun getApiLogs(eventId: Long): ApiLogEntity? {
        return try {
            // Unlike getAllEventLogs, this runs on the caller's dispatcher; null also comes back
            // when the repository itself returns null.
            return repository?.getApiLogsByEventId(eventId = eventId)
        }catch (e: Exception){
            Timber.e(e)
            null
        }
    }

}
