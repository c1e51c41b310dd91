/*
 * Inflates the splash layout from a literal layout id with no parent, checks that an image child
 * and a text child exist, and returns a binding that keeps only the ConstraintLayout root. There
 * is no separate bind method, so the checks run only through inflate.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no generated layout params and is not attached
        // anywhere.
        View rootView = inflater.inflate(2131558523, null, false);

        // id tracks the current check, so the exception names whichever of the two views was found
        // missing first.
        int id = 2131362403;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362403) != null) {
            id = 2131362965;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131362965) != null) {
                return new FragmentSplashBinding((ConstraintLayout) rootView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
