/*
 * Declares the one step a start policy performs: turning a sharing scope into a collectable flow.
 */
package app.flow;

import app.flow.internal.SharingScope;

public interface SharingStartedStrategy {
    FlowCollector start(SharingScope sharingScope);
}
