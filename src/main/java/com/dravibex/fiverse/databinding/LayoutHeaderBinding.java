/*
 * Holds an image view, a Material switch, a second image view and a title text view, with no root,
 * inflate or bind: the caller finds these views itself and passes them in, and the constructor
 * only stores them, since @NonNull is not checked at run time.
 */
package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class LayoutHeaderBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialSwitch materialSwitch;

    @NonNull
    public final ImageView openMap;

    @NonNull
    public final TextView titleTextView;

    public LayoutHeaderBinding(@NonNull ImageView imageView,
            @NonNull MaterialSwitch materialSwitch, @NonNull ImageView openMap,
            @NonNull TextView titleTextView) {
        this.imageView = imageView;
        this.materialSwitch = materialSwitch;
        this.openMap = openMap;
        this.titleTextView = titleTextView;
    }
}
