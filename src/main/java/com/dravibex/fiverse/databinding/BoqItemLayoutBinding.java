/*
 * Binds the children of an item view that is already inflated; the class has no inflate method and
 * does not implement ViewBinding. The bind method casts the root to ConstraintLayout and then
 * makes thirteen lookups by numeric id in a fixed order. Nine results go into public fields along
 * with the root; an ImageView, one TextInputLayout and two TextViews are only checked for
 * presence. The first missing id is reported by resource name in a NullPointerException.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class BoqItemLayoutBinding {

  /**
   * The view passed to bind, cast before any child check.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Found under id 2131362250, the first lookup.
   */
  public final TextInputEditText firstInput;

  /**
   * Found under id 2131362295.
   */
  public final TextInputEditText secondInput;

  /**
   * Found under id 2131362311. The ImageView at 2131362429 is checked right after it but not
   * stored.
   */
  public final TextView firstLabel;

  /**
   * Found under id 2131362977.
   */
  public final TextView secondLabel;

  /**
   * Found under id 2131362979.
   */
  public final TextView thirdLabel;

  /**
   * Found under id 2131363000. The TextInputLayout at 2131363024 is only checked.
   */
  public final TextInputLayout inputLayout;

  /**
   * Found under id 2131363101.
   */
  public final TextView fourthLabel;

  /**
   * Found under id 2131363103. The TextView at 2131363102, which lies between the fourth and fifth
   * labels, is only checked.
   */
  public final TextView fifthLabel;

  /**
   * Found under id 2131363104. The final lookup, 2131363105, is only checked.
   */
  public final TextView sixthLabel;

  public BoqItemLayoutBinding(ConstraintLayout rootLayout, TextInputEditText firstInput,
      TextInputEditText secondInput, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextInputLayout inputLayout, TextView fourthLabel, TextView fifthLabel,
      TextView sixthLabel) {
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.inputLayout = inputLayout;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  public static BoqItemLayoutBinding bind(View view) {
            // The variable i holds the failing id. For example, if every view up to 2131363101
            // exists but 2131363102 does not, i becomes 2131363102 and no later lookup runs.
            int i;
            // The cast comes first, so a root of another type throws ClassCastException before any
            // child is looked up.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextInputEditText findViewById = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362250);
            if (findViewById != null) {
                TextInputEditText findViewById2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362295);
                if (findViewById2 != null) {
                    TextView findViewById3 = (TextView) ViewBindings.findChildViewById(view, 2131362311);
                    if (findViewById3 != null) {
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362429)) != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362977);
                            if (textView != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362979);
                                if (textView2 != null) {
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131363000);
                                    if (textInputLayout != null) {
                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131363024)) != null) {
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363101);
                                            if (textView3 != null) {
                                                if (((TextView) ViewBindings.findChildViewById(view, 2131363102)) != null) {
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363103);
                                                    if (textView4 != null) {
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363104);
                                                        if (textView5 != null) {
                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131363105)) != null) {
                                                                // The arguments follow the constructor's field
                                                                // order; the four views that are only checked are
                                                                // not passed.
                                                                return new BoqItemLayoutBinding(constraintLayout, findViewById, findViewById2, findViewById3, textView, textView2, textInputLayout, textView3, textView4, textView5);
                                                            }
                                                            i = 2131363105;
                                                        } else {
                                                            i = 2131363104;
                                                        }
                                                    } else {
                                                        i = 2131363103;
                                                    }
                                                } else {
                                                    i = 2131363102;
                                                }
                                            } else {
                                                i = 2131363101;
                                            }
                                        } else {
                                            i = 2131363024;
                                        }
                                    } else {
                                        i = 2131363000;
                                    }
                                } else {
                                    i = 2131362979;
                                }
                            } else {
                                i = 2131362977;
                            }
                        } else {
                            i = 2131362429;
                        }
                    } else {
                        i = 2131362311;
                    }
                } else {
                    i = 2131362295;
                }
            } else {
                i = 2131362250;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
}
