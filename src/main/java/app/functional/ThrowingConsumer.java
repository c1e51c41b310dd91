/*
 * Consumer of one object whose accept may throw IOException.
 */
package app.functional;

import java.io.IOException;

public interface ThrowingConsumer {
    void accept(Object t) throws IOException;
}
