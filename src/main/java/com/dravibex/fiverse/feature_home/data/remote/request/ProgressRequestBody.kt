/*
 * Streams a file into an OkHttp request body in reads of up to 8192 bytes, passing whole-number
 * percentages to the callback. Progress is reported only during writeTo calls where the call
 * counter, which starts at 1, is a multiple of three. lastProgress persists across calls, so a
 * percentage already reported is skipped later.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer
import okio.source

class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: (Int) -> Unit
) : RequestBody() {
    private val TAG = "UploadFileUseCase"
    private var lastProgress = -1
    private var runningTime = 1

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        println("$TAG Starting writeTo for file: ${file.name}")
        println("$TAG file length in kb is ${file.length()/1024}")
        try {
            file.source().use { source ->
                val buffer = Buffer()
                var totalRead = 0L

                while (true) {
                    val read = source.read(buffer, 8192L)
                    if (read == -1L) break

                    sink.write(buffer, read)
                    totalRead += read
                    // For example, 8192 of 16384 bytes gives 50. An empty file reaches end of
                    // source first, so this never divides by zero.
                    val progress = (totalRead * 100 / contentLength()).toInt()
                    if (progress != lastProgress && runningTime%3 ==0) {
                        lastProgress = progress
                        callback(progress)
                        println("$TAG Progress: $progress%")
                    }
                }
                // Counted once per writeTo call; progress is only reported on every third call
                runningTime += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so the upload still fails after the trace prints.
            throw e
        }
        println("$TAG Finished writeTo for file: ${file.name}")
    }
}
