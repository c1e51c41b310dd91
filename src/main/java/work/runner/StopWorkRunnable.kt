/*
 * Stops one scheduled work item for a start token. With forceStopRunnable set, it removes the
 * worker wrapper under the processor lock whatever the work's state. Otherwise it removes the
 * wrapper only when the work is not running and its work set holds this token. The wrapper is then
 * stopped with the start id.
 */
package work.runner

import processing.Processor
import processing.StartStopToken
import worker.Logger

class StopWorkRunnable(
    val processor: Processor,
    val token: StartStopToken,
    val forceStopRunnable: Boolean,
    val startId: Int
) : Runnable {

    override fun run() {
        if (forceStopRunnable) {
            val workSpecId = token.id.workSpecId
            val wrapper = synchronized(processor.lock) {
                processor.removeWorkerWrapper(workSpecId)
            }
            Processor.stopWorker(wrapper, startId)
        } else {
            run stop@{
                val workSpecId = token.id.workSpecId
                val wrapper = synchronized(processor.lock) {
                    // Work that is already running is not stopped here.
                    if (processor.running[workSpecId] != null) {
                        Logger.get()
                        // Leaves only the labelled block, so the stop is skipped but the logging
                        // below still runs.
                        return@stop
                    }
                    val workSet = processor.workSets[workSpecId]
                    if (workSet == null || !workSet.contains(token)) {
                        return@stop
                    }
                    processor.removeWorkerWrapper(workSpecId)
                }
                Processor.stopWorker(wrapper, startId)
            }
        }
        Logger.get()
        Logger.tagWithPrefix("StopWorkRunnable")
    }
}
