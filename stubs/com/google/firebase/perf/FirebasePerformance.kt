// Stand-in for Firebase Performance Monitoring's FirebasePerformance (firebase-perf is not
// served): startTrace starts a trace that only measures its own duration and records nothing.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

object FirebasePerformance {

    @JvmStatic
    fun startTrace(traceName: String): Trace = Trace(traceName).also { it.start() }
}
