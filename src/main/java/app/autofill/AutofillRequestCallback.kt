/*
 * Asks the platform AutofillManager to start autofill for the requested virtual child. It passes
 * the child's bounds, which it stores in the owner first.
 */
package app.autofill

import app.nodes.AutofillRequestInfo
import android.view.autofill.AutofillManager

class AutofillRequestCallback(autoLogger: AutoLogger, request: AutofillRequestInfo) :
    (Int, Int, Int, Int) -> Unit {
    private val owner: AutoLogger
    private val request: AutofillRequestInfo

    init {
        owner = autoLogger
        this.request = request
    }

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Overwrites the owner's shared bounds on every call, so that object holds the most recent
        // request's rectangle when requestAutofill reads it.
        owner.bounds.set(left, top, right, bottom)
        val virtualId: Int = request.virtualId
        (owner.autofillHandle.value as AutofillManager)
            .requestAutofill(owner.view, virtualId, owner.bounds)
    }
}
