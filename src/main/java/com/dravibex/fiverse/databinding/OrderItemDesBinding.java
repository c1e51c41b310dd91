package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ComparisonsBase;

public final class OrderItemDesBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTo;

    public OrderItemDesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView orderId, @NonNull TextView tvAddress, @NonNull TextView tvFrom,
            @NonNull TextView tvStartDate, @NonNull TextView tvTo) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.orderId = orderId;
        this.tvAddress = tvAddress;
        this.tvFrom = tvFrom;
        this.tvStartDate = tvStartDate;
        this.tvTo = tvTo;
    }

    @NonNull
    public static OrderItemDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(2131558620, parent, false);

        int id = 2131362432;
        // The card image must be present or inflate throws. It is a different view from imageView,
        // which is looked up next.
        ImageView cardImageView = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131362432);
        if (cardImageView != null) {
            id = 2131362442;
            ImageView imageView = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131362442);
            if (imageView != null) {
                id = 2131363082;
                TextView orderId = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363082);
                if (orderId != null) {
                    id = 2131363084;
                    TextView tvAddress = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363084);
                    if (tvAddress != null) {
                        id = 2131363107;
                        TextView tvFrom = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363107);
                        if (tvFrom != null) {
                            id = 2131363111;
                            TextView tvStartDate = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363111);
                            if (tvStartDate != null) {
                                id = 2131363125;
                                TextView tvTo = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363125);
                                if (tvTo != null) {
                                    // Requires a ConstraintLayout root. Another root type throws
                                    // ClassCastException here, after all children were found.
                                    return new OrderItemDesBinding((ConstraintLayout) rootView, imageView, orderId,
                                            tvAddress, tvFrom, tvStartDate, tvTo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Names the first missing child via getResourceName. If id is unknown to the resources,
        // that call throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
