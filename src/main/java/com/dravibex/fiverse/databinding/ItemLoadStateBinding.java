package com.dravibex.fiverse.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Load-state row with a status label, a progress bar and a retry button, rooted at a LinearLayout
 * rather than a ConstraintLayout.
 */
public final class ItemLoadStateBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton retryButton;

    public ItemLoadStateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView statusText, @NonNull ProgressBar progressBar,
            @NonNull MaterialButton retryButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }
}
