/*
 * Caches master data read from the user repository: initialize launches a coroutine that loads it
 * on the IO dispatcher, fills the timestamp and validation map fields, and publishes through
 * masterDataAvailable whether anything was found. getValidation, also reachable as getValue, then
 * looks up a numeric value and optional message by key. Lookups made before that coroutine
 * finishes see the empty map and get the caller's defaults.
 */
package com.dravibex.fiverse.utils

import timber.log.Timber

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.internal.toLongOrDefault
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppController @Inject constructor(
    userRepository: UserRepository
) {

    val userRepository: UserRepository = userRepository
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val masterDataAvailable = MutableStateFlow(false)
    var lastUpdatedOn: Long? = null
    var dataValidations: Map<String, DataValidation> = mapOf()
    val pendingItems: MutableList<Any> = mutableListOf()
    fun initialize() {
        scope.launch {
            val availability = withContext(Dispatchers.IO) {
                getDBMasterData()
            }
            masterDataAvailable.value = availability
        }
    }

    suspend fun getDBMasterData(): Boolean {
        val masterData = userRepository.getUserCount()
        val lastUpdated = masterData?.lastUpdatedOn
        this.lastUpdatedOn = lastUpdated?.toLongOrDefault(0)

        masterData?.dataValidations?.let { validations ->
            this.dataValidations = validations.associateBy {
                // Entries with a null key all share the key "key", and for duplicate keys the last
                // entry wins.
                it.key ?: "key"
            }
            Timber.d("Master Data validations: $dataValidations")
            val leaseMaxRange = getValidation("UPIMAP", 5.0).first.toInt()
        }
        // False is returned only when the validations are null or empty and the timestamp is also
        // null, so a null record gives false.
        return !(masterData?.dataValidations.isNullOrEmpty() && masterData?.lastUpdatedOn == null)
    }

    // The feasibility settings read their ranges under this name.
    fun getValue(key: String, defaultValue: Double) = getValidation(key, defaultValue)

    fun getValidation(key: String, defaultValue: Double): Pair<Double, String?> {
        val stackTrace = Throwable().stackTrace
        val getValidation = dataValidations[key]
        if (stackTrace.size > 1) {
            val stackFrame = stackTrace[1]
            Timber.tag("${stackFrame.fileName}:${stackFrame.lineNumber}")
            Timber.d("Range value: $getValidation ")
        }
        // A missing key returns the default: on an empty map, getValidation("X", 5.0) gives (5.0,
        // null).
        val value = getValidation?.validation ?: defaultValue
        val message = getValidation?.message?.takeIf { it.isNotEmpty() }

        return Pair(value, message)
    }

}
