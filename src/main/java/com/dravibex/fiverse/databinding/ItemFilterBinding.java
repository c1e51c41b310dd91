package com.dravibex.fiverse.databinding;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row views for a filter item: a CheckBox and a RadioButton, both present alongside the label,
 * under a ConstraintLayout root.
 */
public final class ItemFilterBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textView;

    public ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull RadioButton radioButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.radioButton = radioButton;
        this.textView = textView;
    }
}
