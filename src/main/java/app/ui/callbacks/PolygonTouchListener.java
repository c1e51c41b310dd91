/*
 * Dispatches touch events to one of sixteen targets held as a plain Object and picked by the
 * selector fixed at construction. Most selectors cast the target to a form, dialog or login screen
 * and return that screen's handler result, which tells Android whether the event was consumed.
 * Selector 11 handles repeat taps itself on a ViewStateHolder, using its shared lastTapTime and
 * isRepeatTap fields.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.widget.ViewStateHolder;

import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet;
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity;
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment;
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment;
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment;

public final class PolygonTouchListener implements View.OnTouchListener {
    public final int $selector;
    /**
     * Its real type depends on the selector; a mismatch throws ClassCastException on the first
     * touch.
     */
    public final Object target;

    public PolygonTouchListener(Object obj, int selector) {
        this.$selector = selector;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$selector) {
            case 0:
                return CreatePolygonFragment.config((CreatePolygonFragment) this.target, view, motionEvent);
            case 1:
                return FormBottomSheet.unBind((FormBottomSheet) this.target, view, motionEvent);
            case 2:
                return ForgotPasswordFragment.onViewTouched((ForgotPasswordFragment) this.target, view, motionEvent);
            case 3:
                return MobileLoginActivity.onViewTouched((MobileLoginActivity) this.target, view, motionEvent);
            case 4:
                return ResetPasswordFragment.onViewTouched((ResetPasswordFragment) this.target, view, motionEvent);
            case 5:
                return VerifyOtpFragment.onViewTouched((VerifyOtpFragment) this.target, view, motionEvent);
            case 6:
                return FatBoxDialogFragment.invokesuspend((FatBoxDialogFragment) this.target, view, motionEvent);
            case 7:
                return HandholeFormFragment.trackFill((HandholeFormFragment) this.target, view, motionEvent);
            case 8:
                return HousePinFormFragment.onViewTouched((HousePinFormFragment) this.target, view, motionEvent);
            case 9:
                return ManholeFormFragment.onViewTouched((ManholeFormFragment) this.target, view, motionEvent);
            case 10:
                return OdfFormFragment.mView((OdfFormFragment) this.target, view, motionEvent);
            case 11: {
                ViewStateHolder holder = (ViewStateHolder) this.target;
                // Only finger-up events count as taps; down and move events skip straight to
                // returning false.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A tap within 300 ms of the previous one keeps the repeat flag set
                    long elapsed = System.currentTimeMillis() - holder.lastTapTime;
                    // A negative elapsed value, such as after the clock is set back, also clears
                    // the flag. For example, with a last tap at 1000 ms, a tap at 1250 ms gives
                    // 250 and keeps the flag, while one at 1400 ms gives 400 and clears it.
                    if (elapsed < 0L || elapsed > 300L) {
                        holder.isRepeatTap = false;
                    }
                    // handleTap reads isRepeatTap, so the flag must be settled before this call.
                    holder.handleTap();
                    // Set after handling so that the next tap sees it unless it comes too late.
                    holder.isRepeatTap = true;
                    // The time is read again after handleTap, so the 300 ms window starts when
                    // handling ends.
                    holder.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            case 12:
                return OtbFormFragment.onViewTouched((OtbFormFragment) this.target, view, motionEvent);
            case 13:
                return PoleDetailsFragment.onViewTouched((PoleDetailsFragment) this.target, view, motionEvent);
            case 14:
                return RoadClosureFormFragment.onViewTouched((RoadClosureFormFragment) this.target, view, motionEvent);
            // Selector 15 and any out-of-range value end up here.
            default:
                return MapLayerBottomFragment.showConfirmationDialog((MapLayerBottomFragment) this.target, view, motionEvent);
        }
    }
}
