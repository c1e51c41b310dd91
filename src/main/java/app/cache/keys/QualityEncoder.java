/*
 * Adds to FileEncoder a way to read an encoding quality from Options.
 */
package app.cache.keys;

public interface QualityEncoder extends FileEncoder {
    int getQuality(Options options);
}
