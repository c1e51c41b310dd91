// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf is not served): start and
// stop mark the trace's span, which stays on the device and is sent nowhere.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    var startTimeMillis: Long = 0L
        private set
    var durationMillis: Long = 0L
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        durationMillis = System.currentTimeMillis() - startTimeMillis
    }
}
