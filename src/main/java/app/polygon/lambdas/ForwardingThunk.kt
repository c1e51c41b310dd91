/*
 * Wraps a captured no-argument callback so one class can serve several screens, routing it by kind
 * when invoked. Kind 2 runs the callback itself and returns Unit. Kinds 0, 1 and 3 hand it to
 * sub-polygon sheet or mobile login helpers, and every other kind, negative ones included, goes to
 * the OTP verification helper.
 */
package app.polygon.lambdas

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment

/** Zero-argument thunk; [kind] picks which screen action receives the captured callback. */
class ForwardingThunk constructor(val callback: () -> Unit, val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        0 -> SubPolygonBottomSheetFragment.invokeDismiss(callback)
        1 -> SubPolygonBottomSheetFragment.invokeDismissAction(callback)
        2 -> {
            callback()
            Unit
        }
        3 -> MobileLoginActivity.invokeAction(callback)
        else -> VerifyOtpFragment.invokePositiveAction(callback)
    }
}
