/*
 * Binds three children of an already inflated view by numeric id: the cost input, a
 * TextInputLayout that is checked but not kept, and the cost label. The bind method checks them in
 * that order and throws NullPointerException naming the first one that is missing. This class has
 * no inflate method.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class BoqCostLayoutBinding {
  public BoqCostLayoutBinding(TextInputEditText costInput, TextView costLabel) {
        this.costInput = costInput;
        this.costLabel = costLabel;
    }

  public final TextInputEditText costInput;

  public final TextView costLabel;

  public static BoqCostLayoutBinding bind(View view) {
            // The variable i carries the numeric id of the first failed lookup into the message.
            // For example, if the input is present but the TextInputLayout is absent, i is
            // 2131362993 and the label is never looked up.
            int i;
            TextInputEditText findViewById = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362239);
            if (findViewById != null) {
                if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131362993)) != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363086);
                    if (textView != null) {
                        // The root view must be a ConstraintLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        return new BoqCostLayoutBinding(findViewById, textView);
                    }
                    i = 2131363086;
                } else {
                    i = 2131362993;
                }
            } else {
                i = 2131362239;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
}
