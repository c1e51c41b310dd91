package com.dravibex.fiverse.databinding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row for a KML file entry: a RadioButton and two text labels under a ConstraintLayout root.
 * Fields are fixed at construction.
 */
public final class KmlFileItemBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    public KmlFileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
