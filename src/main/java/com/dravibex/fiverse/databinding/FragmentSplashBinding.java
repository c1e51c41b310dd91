package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ComparisonsBase;

/**
 * Splash layout binding that exposes only the root.
 */
public final class FragmentSplashBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558523, null, false);

        int id = 2131362403;
        if ((ImageView) ComparisonsBase.findChildViewById(rootView, 2131362403) != null) {
            id = 2131362965;
            if ((TextView) ComparisonsBase.findChildViewById(rootView, 2131362965) != null) {
                return new FragmentSplashBinding((ConstraintLayout) rootView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
