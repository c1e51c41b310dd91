/*
 * Wraps a Kotlin lambda as a LiveData Observer.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        // Equality and hashing go by the wrapped lambda. Two adapters built from the same function
        // instance compare equal, as does any other FunctionAdapter observer that delegates to it.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(data: T) {
        function.invoke(data)
    }
}
