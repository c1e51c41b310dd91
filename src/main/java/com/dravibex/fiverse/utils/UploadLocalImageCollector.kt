/*
 * Turns upload response states into (id, result) messages on a producer channel, where id is the
 * image id fixed at construction.
 */
package com.dravibex.fiverse.utils

import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UploadLocalImageCollector<T>(
    private val id: Long?,
    private val scope: ProducerScope<Pair<Long?, UploadImageList?>>
) : FlowCollector<ResponseState<List<UploadImageList>>> {
    override suspend fun emit(value: ResponseState<List<UploadImageList>>) {
        // Loading only logs and sends nothing. Error sends (id, null). Success sends the first
        // uploaded item. If data is null or an empty list, Success therefore also sends (id,
        // null), the same message an Error sends.
        when (value) {
            is ResponseState.Loading -> {
                Timber.tag("UploadImagesManager").d("Uploading in progress: $id")
            }

            is ResponseState.Error -> {
                Timber.tag("UploadImagesManager").i("Uploading in error: $id")
                scope.send(Pair(id, null))
            }

            is ResponseState.Success -> {
                Timber.tag("UploadImagesManager").i("Uploading in success: ${value.data}")
                scope.send(
                    Pair(
                        id,
                        value.data?.firstOrNull()
                    )
                )
            }
        }
    }
}
