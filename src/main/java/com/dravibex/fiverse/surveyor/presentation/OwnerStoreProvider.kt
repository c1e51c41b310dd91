/*
 * Builds a producer returning the view model store of a lazily resolved owner, casting it on each
 * call.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun SurveyorFragment_ownerProducer_ownerProducer(s: Lazy<Any>): () -> ViewModelStore =
    { (s.value as ViewModelStoreOwner).viewModelStore }
