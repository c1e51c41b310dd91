/*
 * Holds direct references to every id'd child of the remark_item_layout resource so callers can
 * fill one card without repeated view lookups. Either inflate method creates the layout and hands
 * its root to bind, and callers that already hold an inflated root can call bind themselves. bind
 * looks up twenty-one children in a fixed order and stops at the first absent one, throwing an
 * exception that names that view's resource. The constructor and rootView are public, and the
 * class does not implement ViewBinding, so an instance cannot be passed where that interface is
 * expected.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.card.MaterialCardView;

/**
 * One earlier call of a user: status, date, remarks and caller details, each section expandable.
 */
public final class RemarkItemLayoutBinding {

    /**
     * The card that bind received; it is public, so callers can read it directly as well as
     * through getRoot.
     */
    @NonNull
    public final MaterialCardView rootView;

    /**
     * This is the same object as rootView, because bind fills both from the one root view, so it
     * is not a separate nested card and a change to either affects the other.
     */
    @NonNull
    public final MaterialCardView remarkCardView;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView detailsArrow;

    @NonNull
    public final LinearLayout detailsHeader;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView detailsTitle;

    @NonNull
    public final TextView deviceLabel;

    @NonNull
    public final TextView deviceValue;

    @NonNull
    public final TextView mobileNoLabel;

    @NonNull
    public final TextView mobileNoValue;

    @NonNull
    public final TextView osLabel;

    @NonNull
    public final TextView osValue;

    @NonNull
    public final ImageView remarksArrow;

    @NonNull
    public final LinearLayout remarksHeader;

    @NonNull
    public final LinearLayout remarksSection;

    @NonNull
    public final TextView remarksText;

    @NonNull
    public final TextView remarksTitle;

    @NonNull
    public final TextView rescheduledLabel;

    @NonNull
    public final TextView rescheduledValue;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    /**
     * Public, so code other than bind can build a binding; nothing here checks that remarkCardView
     * is rootView or that the other views sit inside it, so a hand-built instance lacks the
     * guarantees bind gives.
     */
    public RemarkItemLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView remarkCardView, @NonNull ImageView callIcon, @NonNull TextView dateText, @NonNull ImageView detailsArrow, @NonNull LinearLayout detailsHeader, @NonNull LinearLayout detailsLayout, @NonNull TextView detailsTitle, @NonNull TextView deviceLabel, @NonNull TextView deviceValue, @NonNull TextView mobileNoLabel, @NonNull TextView mobileNoValue, @NonNull TextView osLabel, @NonNull TextView osValue, @NonNull ImageView remarksArrow, @NonNull LinearLayout remarksHeader, @NonNull LinearLayout remarksSection, @NonNull TextView remarksText, @NonNull TextView remarksTitle, @NonNull TextView rescheduledLabel, @NonNull TextView rescheduledValue, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.remarkCardView = remarkCardView;
        this.callIcon = callIcon;
        this.dateText = dateText;
        this.detailsArrow = detailsArrow;
        this.detailsHeader = detailsHeader;
        this.detailsLayout = detailsLayout;
        this.detailsTitle = detailsTitle;
        this.deviceLabel = deviceLabel;
        this.deviceValue = deviceValue;
        this.mobileNoLabel = mobileNoLabel;
        this.mobileNoValue = mobileNoValue;
        this.osLabel = osLabel;
        this.osValue = osValue;
        this.remarksArrow = remarksArrow;
        this.remarksHeader = remarksHeader;
        this.remarksSection = remarksSection;
        this.remarksText = remarksText;
        this.remarksTitle = remarksTitle;
        this.rescheduledLabel = rescheduledLabel;
        this.rescheduledValue = rescheduledValue;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    /**
     * Returns the same card as rootView and remarkCardView; when inflate was called without
     * attaching, this is the view the caller must add to a parent itself.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to build parameters from, so the
     * card comes back unattached and without parent-specific layout params.
     */
    @NonNull
    public static RemarkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemarkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build matching layout params and is always
        // told not to attach, because an attaching inflate would return the parent and bind would
        // then search the wrong root.
        View root = inflater.inflate(R.layout.remark_item_layout, parent, false);
        // Attaching needs a real parent: attachToParent true with a null parent throws
        // NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws rather than returning null, so a caller binding a view from another layout sees the
     * failure at once.
     */
    @NonNull
    public static RemarkItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block to the one throw below; because id
        // is assigned before each lookup, it still holds the id that failed when control lands
        // there.
        missingId: {
            // This cast comes before any lookup, so a root of another type fails at once with
            // ClassCastException instead of the missing-view message.
            MaterialCardView remarkCardView = (MaterialCardView) rootView;

            id = R.id.callIcon;
            // findChildViewById searches the root's descendants; lookups run in declaration order,
            // so if both dateText and osValue are absent the message names dateText, the first one
            // tried.
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.detailsArrow;
            ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
            if (detailsArrow == null) {
                break missingId;
            }

            id = R.id.detailsHeader;
            LinearLayout detailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsHeader == null) {
                break missingId;
            }

            id = R.id.detailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.detailsTitle;
            TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailsTitle == null) {
                break missingId;
            }

            id = R.id.deviceLabel;
            TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceLabel == null) {
                break missingId;
            }

            id = R.id.deviceValue;
            TextView deviceValue = ViewBindings.findChildViewById(rootView, id);
            if (deviceValue == null) {
                break missingId;
            }

            id = R.id.mobileNoLabel;
            TextView mobileNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (mobileNoLabel == null) {
                break missingId;
            }

            id = R.id.mobileNoValue;
            TextView mobileNoValue = ViewBindings.findChildViewById(rootView, id);
            if (mobileNoValue == null) {
                break missingId;
            }

            id = R.id.osLabel;
            TextView osLabel = ViewBindings.findChildViewById(rootView, id);
            if (osLabel == null) {
                break missingId;
            }

            id = R.id.osValue;
            TextView osValue = ViewBindings.findChildViewById(rootView, id);
            if (osValue == null) {
                break missingId;
            }

            id = R.id.remarksArrow;
            ImageView remarksArrow = ViewBindings.findChildViewById(rootView, id);
            if (remarksArrow == null) {
                break missingId;
            }

            id = R.id.remarksHeader;
            LinearLayout remarksHeader = ViewBindings.findChildViewById(rootView, id);
            if (remarksHeader == null) {
                break missingId;
            }

            id = R.id.remarksSection;
            LinearLayout remarksSection = ViewBindings.findChildViewById(rootView, id);
            if (remarksSection == null) {
                break missingId;
            }

            id = R.id.remarksText;
            TextView remarksText = ViewBindings.findChildViewById(rootView, id);
            if (remarksText == null) {
                break missingId;
            }

            id = R.id.remarksTitle;
            TextView remarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (remarksTitle == null) {
                break missingId;
            }

            id = R.id.rescheduledLabel;
            TextView rescheduledLabel = ViewBindings.findChildViewById(rootView, id);
            if (rescheduledLabel == null) {
                break missingId;
            }

            id = R.id.rescheduledValue;
            TextView rescheduledValue = ViewBindings.findChildViewById(rootView, id);
            if (rescheduledValue == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast again instead of reusing remarkCardView, and both arguments end up
            // as the same card.
            return new RemarkItemLayoutBinding((MaterialCardView) rootView, remarkCardView, callIcon, dateText, detailsArrow, detailsHeader, detailsLayout, detailsTitle, deviceLabel, deviceValue, mobileNoLabel, mobileNoValue, osLabel, osValue, remarksArrow, remarksHeader, remarksSection, remarksText, remarksTitle, rescheduledLabel, rescheduledValue, statusIcon, statusText);
        }
        // getResourceName turns the integer id into its full package:type/name form, so the
        // message shows the view's id entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
