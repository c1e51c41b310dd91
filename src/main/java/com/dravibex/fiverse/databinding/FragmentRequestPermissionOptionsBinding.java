package com.dravibex.fiverse.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button and the RecyclerView of the permission options layout. It exposes no rootView
 * field.
 */
public final class FragmentRequestPermissionOptionsBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRequestPermissionOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull RecyclerView recyclerView) {
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
