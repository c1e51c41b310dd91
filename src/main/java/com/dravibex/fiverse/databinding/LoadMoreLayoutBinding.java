package com.dravibex.fiverse.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Load-more footer with a button and a CircularProgressIndicator, rooted at a ConstraintLayout.
 * The indicator is the material type, not ProgressBar.
 */
public final class LoadMoreLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    public LoadMoreLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.rootView = rootView;
        this.button = button;
        this.circularProgressIndicator = circularProgressIndicator;
    }
}
