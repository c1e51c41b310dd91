/*
 * Holds a ConstraintLayout root and three text views (orderNumber, permissionDate, remainingDays)
 * with no inflate, bind or getRoot; the caller locates the views and passes them in, and the
 * constructor only stores them.
 */
package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OrderDetailItemDesBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView permissionDate;

    @NonNull
    public final TextView remainingDays;

    public OrderDetailItemDesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView orderNumber, @NonNull TextView permissionDate,
            @NonNull TextView remainingDays) {
        this.rootView = rootView;
        this.orderNumber = orderNumber;
        this.permissionDate = permissionDate;
        this.remainingDays = remainingDays;
    }
}
