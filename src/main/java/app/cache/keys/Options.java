/*
 * Holds chosen Option values and turns them into a disk-cache digest, and looks up a value that
 * falls back to the Option's default when none is stored. Equality and hashing come from the map
 * alone.
 */
package app.cache.keys;

import java.security.MessageDigest;

import app.arraymap.IndexedArrayMap;
import app.maps.HashCachingArrayMap;

public final class Options implements CacheKeyable {
    public final HashCachingArrayMap values = new HashCachingArrayMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index, and each entry feeds its key bytes and value through its own
        // Option's updater, so the digest follows the map's index order.
        int index = 0;
        while (true) {
            IndexedArrayMap map = this.values;
            if (index >= map.size) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            DigestUpdater updater = option.updater;
            // Encodes the key once with CacheKeyable.CHARSET and caches it on the Option for later
            // digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKeyable.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
            index++;
        }
    }

    public final Object getValue(Option option) {
        // Uses containsKey rather than a null check, so a value stored as null is returned instead
        // of the Option's default.
        return this.values.containsKey(option) ? this.values.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zEquals = false;
        if (obj instanceof Options) {
            Options options = (Options) obj;
            zEquals = this.values.equals(options.values);
        }
        return zEquals;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
