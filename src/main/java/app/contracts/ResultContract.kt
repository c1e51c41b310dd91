/*
 * Subclasses build a launch Intent from an input and turn the returned Intent and result code into
 * output. resultProvider defaults to null.
 */
package app.contracts

import app.common.AutofillHandle
import android.content.Context
import android.content.Intent

abstract class ResultContract<in I, out L> {

    abstract fun intent(context: Context, input: I): Intent

    abstract fun output(intent: Intent, resultCode: Int): L

    open fun resultProvider(context: Context, input: I): AutofillHandle? = null
}
