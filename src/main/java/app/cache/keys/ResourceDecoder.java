/*
 * Contract that checks whether a source is handled and decodes it to a given width and height.
 */
package app.cache.keys;

import app.resource.DecodedResource;

import java.io.IOException;

public interface ResourceDecoder {
    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
