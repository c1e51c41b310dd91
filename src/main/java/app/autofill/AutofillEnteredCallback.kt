/*
 * Given a child's bounds, tells the platform AutofillManager that the virtual child virtualId of
 * the owner's view has been entered.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

class AutofillEnteredCallback(autoLogger: AutoLogger, childId: Int) : (Int, Int, Int, Int) -> Unit {
    private val owner: AutoLogger
    private val virtualId: Int

    init {
        owner = autoLogger
        virtualId = childId
    }

    /**
     * The owner's autofillHandle value must be an AutofillManager, or the cast throws.
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        (owner.autofillHandle.value as AutofillManager).notifyViewEntered(
            owner.view,
            virtualId,
            Rect(left, top, right, bottom)
        )
    }
}
