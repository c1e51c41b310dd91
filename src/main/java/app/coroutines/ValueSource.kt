/*
 * Declares a value that can be read directly or produced by suspending.
 */
package app.coroutines

import F9.o0_2

public interface ValueSource : o0_2 {
    fun getValue(): Any

    suspend fun execute(): Any

}
