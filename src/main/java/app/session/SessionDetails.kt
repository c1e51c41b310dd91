/*
 * Holds a single session id as an immutable data class.
 */
package app.session

data class SessionDetails(
    val sessionId: String,
)
