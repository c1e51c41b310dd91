package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadLocalTargetGrid(
    model: FeasibilityLayerSharedViewModel, requestedCategories: List<String>, forceLoad: Boolean,
) {
    // Metadata is fetched one category at a time on the caller's coroutine, before either job is
    // launched.
    Timber.d("Launching mainTargetGridJob for categories: $requestedCategories")

    // Step 1: Fetch data entities
    val metaDataEntities = requestedCategories.map { category ->
        category to model.getTargetGridMetaData(category)
    }

    Timber.tag("TargetGridTest")
    Timber.d("entities: $metaDataEntities")

    // Step 2: Filter into non-empty and empty lists
    val (withData, withOutData) = metaDataEntities.partition { it.second.isNotEmpty() }

    Timber.tag("TargetGridTest")
    Timber.d("Plotting and bg checking...")

    // Step 3: Process all categories that have local data
    model.viewModelScope.launch(Dispatchers.IO) {
        // Runs in viewModelScope on IO, so the caller does not wait for it. Categories are
        // processed one after another.
        withData.forEach { (category, elements) ->
            Timber.tag("TargetGridTest")
            Timber.d("Processing category: $category with entities: $elements")
            model.processTargetGridMetaData(
                category = category,
                entities = elements,
                forceLoad = forceLoad
            )
        }
    }

    Timber.tag("TargetGridTest")
    Timber.d("Calling missing entities apis...")

    // Step 4: Validate remaining categories that had no local data
    model.viewModelScope.launch(Dispatchers.IO) {
        // This job runs alongside the processing job, with no ordering between the two.
        val categories = withOutData.map { it.first }
        Timber.tag("TargetGridTest")
        Timber.d("Calling missing entities apis 1...")

        // Step 5: Only call if there are categories to validate
        if (categories.isNotEmpty()) {
            Timber.tag("TargetGridTest")
            Timber.d("Calling missing entities apis 2...")
            model.validateTargetGridRequestedCategories(categories)
        }
    }
}
