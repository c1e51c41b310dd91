/*
 * Picks a start strategy by kind: 0 yields a flow built around the START command, and every other
 * value builds a lazy strategy bound to the sharing scope.
 */
package app.flow;

import app.flow.internal.SharingScope;

public final class SharingStartedPolicy implements SharingStartedStrategy {
    public final int kind;

    public SharingStartedPolicy(int i) {
        this.kind = i;
    }

    @Override
    public final FlowCollector start(SharingScope sharingScope) {
        // Kind 0 wraps START with argument 1; any other kind, not only 1, takes the lazy branch,
        // which matches the names toString reports.
        switch (this.kind) {
            case 0:
                return new CallbackFlow(SharingCommand.START, 1);
            default:
                return new CallbackFlow(new LazySharingState(sharingScope, null));
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
