/*
 * Turns a producer of Any into a producer of ViewModelStoreOwner by casting each result.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModelStoreOwner

internal fun SurveyorFragment_ownerProducer(ownerProducer2: () -> Any): () -> ViewModelStoreOwner =
    { ownerProducer2() as ViewModelStoreOwner }
