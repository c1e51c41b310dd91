/*
 * Lists two decode preferences and names the first one as the default.
 */
package app.cache.keys;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
