/*
 * Collects the progress-status flow only while the owner is at least STARTED. Collection stops on
 * stop and restarts on start, and run suspends until the owner is destroyed.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ProgressStatusLaunchAndCollect(
	private val owner: LifecycleOwner,
	private val flow: Flow<String?>,
	private val fragment: HousingBuildingFormFragment
) {
	suspend fun run() {
		owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			flow.collect(ProgressStatusCollector(fragment))
		}
	}
}
