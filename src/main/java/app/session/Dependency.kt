/*
 * Pairs a TaskCanceller with a reassignable SessionSubscriber that starts out null.
 */
package app.session

import crashlytics.SessionSubscriber
import sync.TaskCanceller

data class Dependency(
    val mutex: TaskCanceller,
    var subscriber: SessionSubscriber? = null
)
