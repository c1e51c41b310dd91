// Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient (firebase-perf is not
// served): the calls go straight to OkHttp, and no network trace is recorded.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
