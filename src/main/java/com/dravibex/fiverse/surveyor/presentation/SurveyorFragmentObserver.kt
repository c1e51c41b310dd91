/*
 * Adapts a lambda into a LiveData Observer whose equality and hash code follow the wrapped lambda.
 * This way, observers built from the same function compare equal under the FunctionAdapter
 * contract.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SurveyorFragmentObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
    override fun onChanged(value: Any?) {
        callback(value)
    }
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) callback == other.getFunctionDelegate() else false
    }
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
