/*
 * Names one setting with a non-empty string key and holds its default value plus the updater that
 * feeds the key and a chosen value into a digest. Equality and hashing use only the key, so two
 * Options with the same key but different defaults or updaters count as the same map key.
 */
package app.cache.keys;

import app.shared.SharedCallback;

import android.text.TextUtils;

import app.strings.HashAndBuilderHelper;

public final class Option {
    public static final SharedCallback DEFAULT_UPDATER = new SharedCallback(24);
    public final DigestUpdater updater;
    public final String key;
    public final Object value;
    /**
     * Filled on first use by Options.updateDiskCacheKey; volatile makes the stored array visible
     * to other threads.
     */
    public volatile byte[] keyBytes;

    public Option(String key, Object value, DigestUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value before the key, the reverse of the constructor, and always uses
     * DEFAULT_UPDATER.
     */
    public static Option create(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zEquals = false;
        if (obj instanceof Option) {
            Option option = (Option) obj;
            zEquals = this.key.equals(option.key);
        }
        return zEquals;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return HashAndBuilderHelper.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
