package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row for a child order: label and subtitle text plus a toggle image, under a ConstraintLayout
 * root. All references are set once and never reassigned.
 */
public final class LayoutChildOrderItemBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView orderLabelTextView;

    @NonNull
    public final TextView orderSubtitleTextView;

    @NonNull
    public final ImageView toggleImageView;

    public LayoutChildOrderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView orderLabelTextView, @NonNull TextView orderSubtitleTextView,
            @NonNull ImageView toggleImageView) {
        this.rootView = rootView;
        this.orderLabelTextView = orderLabelTextView;
        this.orderSubtitleTextView = orderSubtitleTextView;
        this.toggleImageView = toggleImageView;
    }
}
