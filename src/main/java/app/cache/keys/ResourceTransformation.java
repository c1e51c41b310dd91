/*
 * Transforms a decoded resource to an output size, and its settings also feed a cache key digest.
 */
package app.cache.keys;

import app.resource.DecodedResource;

import android.content.Context;

public interface ResourceTransformation extends CacheKeyable {
    DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);
}
