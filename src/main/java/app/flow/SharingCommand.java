/*
 * Lists the three commands a sharing strategy can issue: start, stop, or stop and also clear the
 * replay cache.
 */
package app.flow;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    SharingCommand() {
    }
}
