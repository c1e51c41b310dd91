/*
 * Builds a producer of view model creation extras from a lazily resolved owner, falling back to
 * empty extras when it lacks a default factory.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The cast runs on each call and throws if the value is not a ViewModelStoreOwner.
 */
internal fun SurveyorFragment_ownerProducer_ownerProducer_ownerProducer(s: Lazy<Any>): () -> CreationExtras =
    { (s.value as ViewModelStoreOwner).let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    } }
