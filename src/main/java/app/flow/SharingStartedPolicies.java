/*
 * Holds the two shared policy instances: kind 0 starts eagerly and kind 1 starts lazily.
 */
package app.flow;

public final class SharingStartedPolicies {
    public static final SharingStartedPolicy eagerly = new SharingStartedPolicy(0);
    public static final SharingStartedPolicy lazily = new SharingStartedPolicy(1);
}
