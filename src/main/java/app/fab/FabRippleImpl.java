/*
 * Gives a FloatingActionButton its background and its state-driven shadow through the platform
 * RippleDrawable and StateListAnimator, on top of FabImplBase. createRippleBackground builds a
 * tinted shape drawable, puts a border under it when the width is positive, wraps the result in a
 * RippleDrawable and stores it as both rippleDrawable and contentBackground; setRippleColor later
 * recolours that same drawable in place. setElevations builds one animator for each view state,
 * installs it, then refreshes padding. getPadding and shouldAddPadding test the same two
 * conditions, so they agree on when an inset applies.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import delegate.AutofillHandle;
import ripple.RippleColors;
import shape.ShapeModel;
import shape.ShapedDrawable;

import java.util.ArrayList;
import java.util.Objects;

public final class FabRippleImpl extends FabImplBase {
    /**
     * Holds the animator this class last installed, and starts as null. setElevations builds a new
     * one only while the view still holds this instance, so an animator that other code set on the
     * view is left in place.
     */
    public StateListAnimator stateListAnimator;

    public FabRippleImpl(FloatingActionButton floatingActionButton, AutofillHandle autofillHandle) {
        super(floatingActionButton, autofillHandle);
    }

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // When G on the handle's target is true, the base class supplies the padding instead of
        // the touch-target rule below.
        if (((FloatingActionButton) this.handle.target).G) {
            super.getPadding(rect);
            return;
        }
        if (ensureMinTouchTargetSize) {
            // The shortfall is split evenly: with a 48 px minimum and a 40 px button, each side
            // gets (48 - 40) / 2 = 4; integer division turns a 7 px shortfall into 3 per side.
            if (this.view.getSizeDimension() < minTouchTargetSize) {
                int sizeDimension = (minTouchTargetSize - this.view.getSizeDimension()) / 2;
                rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
                return;
            }
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public final void onDrawableStateChanged() {
        updatePadding();
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onStateChanged(int[] states) {
    }

    @Override
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // When the view's animator is not the stored one, no rebuild happens, but the padding step
        // below still runs.
        if (this.view.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            FloatingActionButton floatingActionButton = this.view;
            AnimatorSet createElevationAnimatorSet = createElevationAnimatorSet(elevation, pressedTranslationZ);
            // A StateListAnimator plays the first state set that matches, so pressed is added
            // before the hovered and focused sets, and those before plain enabled. Each of them
            // pairs the base elevation with its own translationZ.
            stateListAnimator.addState(FabImplBase.PRESSED_ENABLED_STATE_SET, createElevationAnimatorSet);
            AnimatorSet createElevationAnimatorSet2 = createElevationAnimatorSet(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimatorSet2);
            AnimatorSet createElevationAnimatorSet3 = createElevationAnimatorSet(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.FOCUSED_ENABLED_STATE_SET, createElevationAnimatorSet3);
            AnimatorSet createElevationAnimatorSet4 = createElevationAnimatorSet(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.HOVERED_ENABLED_STATE_SET, createElevationAnimatorSet4);
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Going back to plain enabled snaps elevation to its base value and then, in sequence
            // rather than together, eases translationZ back to 0 over 100 ms.
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0L));
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FabImplBase.ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(FabImplBase.ENABLED_STATE_SET, animatorSet);
            // EMPTY_STATE_SET matches any state, so as the last entry it catches everything left
            // unmatched above, such as a disabled button, and drops both values to 0.
            AnimatorSet createElevationAnimatorSet5 = createElevationAnimatorSet(0.0f, 0.0f);
            stateListAnimator.addState(FabImplBase.EMPTY_STATE_SET, createElevationAnimatorSet5);
            this.stateListAnimator = stateListAnimator;
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        // Once createRippleBackground has built a RippleDrawable, that drawable is recoloured in
        // place with the sanitized list; before then, or with any other drawable, the base class
        // handles the colour.
        Drawable drawable = this.rippleDrawable;
        if (!(drawable instanceof RippleDrawable)) {
            super.setRippleColor(colorStateList);
        } else {
            ((RippleDrawable) drawable).setColor(RippleColors.sanitize(colorStateList));
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        return ((FloatingActionButton) this.handle.target).G || (ensureMinTouchTargetSize && this.view.getSizeDimension() < minTouchTargetSize);
    }

    // Sets the elevation at once, then animates translationZ.
    public final AnimatorSet createElevationAnimatorSet(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.view;
        // play().with() starts both animators at once; the 0 ms elevation change lands immediately
        // while translationZ runs over 100 ms.
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
        animatorSet.setInterpolator(FabImplBase.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void createRippleBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        ShapeModel shapeModel = this.shapeModel;
        // getClass() throws NullPointerException when shapeModel is null, so a shape model must be
        // set before this runs.
        shapeModel.getClass();
        StatefulShapeDrawable statefulShapeDrawable = new StatefulShapeDrawable(shapeModel);
        this.shapeDrawable = statefulShapeDrawable;
        statefulShapeDrawable.setTintList(backgroundTint);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        ShapedDrawable shapedDrawable = this.shapeDrawable;
        Context context = this.view.getContext();
        shapedDrawable.applyElevationOverlay(context);
        Drawable drawable = this.shapeDrawable;
        if (borderWidth > 0) {
            Context context2 = this.view.getContext();
            ShapeModel shapeModel2 = this.shapeModel;
            FabBorderDrawable borderDrawable = new FabBorderDrawable(Objects.requireNonNull(shapeModel2));
            // The four border colours come from app resources and are assigned in the order top
            // outer, top inner, bottom outer, bottom inner.
            int color = context2.getColor(2131099795);
            int color2 = context2.getColor(2131099794);
            int color3 = context2.getColor(2131099792);
            int color4 = context2.getColor(2131099793);
            borderDrawable.topOuterColor = color;
            borderDrawable.topInnerColor = color2;
            borderDrawable.bottomOuterColor = color3;
            borderDrawable.bottomInnerColor = color4;
            float width = borderWidth;
            // The stroke changes only when the width differs, and it is drawn at 1.3333 times the
            // width: a width of 3 gives a stroke of 3.9999. Setting shaderDirty flags the border's
            // shader to be rebuilt.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                borderDrawable.paint.setStrokeWidth(width * 1.3333f);
                borderDrawable.shaderDirty = true;
                borderDrawable.invalidateSelf();
            }
            if (backgroundTint != null) {
                // Picks the tint for the border's current state and keeps the previous colour when
                // the list has no entry for that state; a null list leaves currentTintColor as it
                // was.
                borderDrawable.currentTintColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.currentTintColor);
            }
            borderDrawable.tintList = backgroundTint;
            borderDrawable.shaderDirty = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            FabBorderDrawable borderDrawable2 = this.borderDrawable;
            borderDrawable2.getClass();
            // LayerDrawable draws its layers in array order, so the border sits beneath the shape
            // drawable.
            drawable = new LayerDrawable(new Drawable[]{borderDrawable2, shapedDrawable});
        } else {
            this.borderDrawable = null;
        }
        ColorStateList sanitizedRippleColor = RippleColors.sanitize(rippleColor);
        // With a null mask the ripple is clipped to the layered content, so it follows the shape.
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, drawable, null);
        this.rippleDrawable = rippleDrawable;
        this.contentBackground = rippleDrawable;
    }
}
