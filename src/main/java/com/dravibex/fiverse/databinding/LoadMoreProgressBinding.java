package com.dravibex.fiverse.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Load-more footer that shows only a CircularProgressIndicator under a ConstraintLayout root, with
 * no button.
 */
public final class LoadMoreProgressBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    public LoadMoreProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.rootView = rootView;
        this.circularProgressIndicator = circularProgressIndicator;
    }
}
