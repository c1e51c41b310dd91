package app.polygon.lambdas

import R.b_2
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment

/** Zero-argument thunk over a captured text; [kind] selects what is produced from it. */
class NameSwitchThunk constructor(val text: String, val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 both pass the text to b_2.g; every other kind goes to the error dialog
        // action.
        0 -> b_2.g(text)
        1 -> b_2.g(text)
        else -> XfeUserListingDialogFragment.onErrorDialogAction(text)
    }
}
