/*
 * Holds the views of the bottom_sheet_polygon_form layout under a ConstraintLayout root: two
 * icons, a title, six count inputs, a progress indicator, a footer label and an operator
 * LinearLayout. The inflate methods build the layout and hand it to bind. That method makes
 * twenty-three lookups by numeric id, in ascending order, and stops at the first absent view,
 * throwing NullPointerException with that id's resource name. Eleven of the lookups only confirm
 * presence: a divider, an inner ConstraintLayout, a second LinearLayout, a NestedScrollView, a
 * TextView and six TextInputLayouts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetPolygonFormBinding implements ViewBinding {

  /**
   * The root passed to bind and cast to ConstraintLayout. The getRoot method returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id 2131361984, the first lookup made.
   */
  public final ImageView firstIcon;

  /**
   * Found under id 2131361988, the second lookup.
   */
  public final ImageView secondIcon;

  /**
   * The TextView found under id 2131362016. It is followed by the divider check at 2131362183.
   */
  public final TextView titleLabel;

  /**
   * Found under id 2131362230, the first of the six inputs.
   */
  public final TextInputEditText etB2bUserCount;

  /**
   * Found under id 2131362248.
   */
  public final TextInputEditText etHomePassCount;

  /**
   * Found under id 2131362249.
   */
  public final TextInputEditText etHouseholdCount;

  /**
   * Found under id 2131362252.
   */
  public final TextInputEditText etLeadsCount;

  /**
   * Found under id 2131362265.
   */
  public final TextInputEditText etMobilityUserCount;

  /**
   * Found under id 2131362296, the last of the six inputs.
   */
  public final TextInputEditText etVoWifiUserCount;

  /**
   * Found under id 2131362342. The inner ConstraintLayout at 2131362370 is checked right after it.
   */
  public final CircularProgressIndicator formProgressIndicator;

  /**
   * The TextView found under id 2131362495.
   */
  public final TextView footerLabel;

  /**
   * Found under id 2131362653.
   */
  public final LinearLayout operatorRootLayout;

  /**
   * This constructor is public, unlike those of the sibling bindings, so code outside bind can
   * also build an instance. The rootLayout parameter is stored as rootView, and no argument is
   * null-checked here.
   */
  public BottomSheetPolygonFormBinding(ConstraintLayout rootLayout, ImageView firstIcon,
      ImageView secondIcon, TextView titleLabel, TextInputEditText etB2bUserCount,
      TextInputEditText etHomePassCount, TextInputEditText etHouseholdCount, TextInputEditText etLeadsCount,
      TextInputEditText etMobilityUserCount, TextInputEditText etVoWifiUserCount,
      CircularProgressIndicator formProgressIndicator, TextView footerLabel,
      LinearLayout operatorRootLayout) {
    this.rootView = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleLabel = titleLabel;
    this.etB2bUserCount = etB2bUserCount;
    this.etHomePassCount = etHomePassCount;
    this.etHouseholdCount = etHouseholdCount;
    this.etLeadsCount = etLeadsCount;
    this.etMobilityUserCount = etMobilityUserCount;
    this.etVoWifiUserCount = etVoWifiUserCount;
    this.formProgressIndicator = formProgressIndicator;
    this.footerLabel = footerLabel;
    this.operatorRootLayout = operatorRootLayout;
  }

  /**
   * Returns the same root object on every call. It is the view the binding was created from, not a
   * new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPolygonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPolygonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below. Passing
    // attachToParent true with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.bottom_sheet_polygon_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPolygonFormBinding bind(View view) {
            // The variable i records the first lookup that failed. For example, if the first eight
            // lookups succeed and the ninth, 2131362265, returns null, i is 2131362265 and no
            // later view is looked up. Several absent views therefore still produce a single
            // report.
            int i;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361984);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131361988);
                if (imageView2 != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362016);
                    if (textView != null) {
                        // The divider only has to exist; its reference is dropped after the check.
                        if (((MaterialDivider) ViewBindings.findChildViewById(view, 2131362183)) != null) {
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362230);
                            if (textInputEditText != null) {
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362248);
                                if (textInputEditText2 != null) {
                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362249);
                                    if (textInputEditText3 != null) {
                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362252);
                                        if (textInputEditText4 != null) {
                                            TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362265);
                                            if (textInputEditText5 != null) {
                                                TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362296);
                                                if (textInputEditText6 != null) {
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131362342);
                                                    if (circularProgressIndicator != null) {
                                                        // This inner ConstraintLayout is required but not
                                                        // stored. It is distinct from the root, which is the
                                                        // view passed to bind.
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362370)) != null) {
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362495);
                                                            if (textView2 != null) {
                                                                // Of the two LinearLayouts, only this one becomes
                                                                // operatorRootLayout. The next one is checked but not
                                                                // kept.
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362653);
                                                                if (linearLayout != null) {
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362679)) != null) {
                                                                        // The NestedScrollView is required but not kept.
                                                                        if (((NestedScrollView) ViewBindings.findChildViewById(view, 2131362832)) != null) {
                                                                            // This TextView is checked only; the stored footer
                                                                            // label comes from 2131362495.
                                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131362972)) != null) {
                                                                                // The six TextInputLayouts are the final lookups,
                                                                                // and each one is checked without being stored.
                                                                                if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131362988)) != null) {
                                                                                    if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131362998)) != null) {
                                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131362999)) != null) {
                                                                                            if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131363002)) != null) {
                                                                                                if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131363007)) != null) {
                                                                                                    if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131363025)) != null) {
                                                                                                        // The root is cast only after every child check
                                                                                                        // passes. A wrong root type therefore shows up as
                                                                                                        // ClassCastException only when all children are
                                                                                                        // present. The six inputs are stored in ascending
                                                                                                        // lookup order.
                                                                                                        return new BottomSheetPolygonFormBinding((ConstraintLayout) view, imageView, imageView2, textView, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, circularProgressIndicator, textView2, linearLayout);
                                                                                                    }
                                                                                                    i = 2131363025;
                                                                                                } else {
                                                                                                    i = 2131363007;
                                                                                                }
                                                                                            } else {
                                                                                                i = 2131363002;
                                                                                            }
                                                                                        } else {
                                                                                            i = 2131362999;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131362998;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131362988;
                                                                                }
                                                                            } else {
                                                                                i = 2131362972;
                                                                            }
                                                                        } else {
                                                                            i = 2131362832;
                                                                        }
                                                                    } else {
                                                                        i = 2131362679;
                                                                    }
                                                                } else {
                                                                    i = 2131362653;
                                                                }
                                                            } else {
                                                                i = 2131362495;
                                                            }
                                                        } else {
                                                            i = 2131362370;
                                                        }
                                                    } else {
                                                        i = 2131362342;
                                                    }
                                                } else {
                                                    i = 2131362296;
                                                }
                                            } else {
                                                i = 2131362265;
                                            }
                                        } else {
                                            i = 2131362252;
                                        }
                                    } else {
                                        i = 2131362249;
                                    }
                                } else {
                                    i = 2131362248;
                                }
                            } else {
                                i = 2131362230;
                            }
                        } else {
                            i = 2131362183;
                        }
                    } else {
                        i = 2131362016;
                    }
                } else {
                    i = 2131361988;
                }
            } else {
                i = 2131361984;
            }
            // The getResourceName call resolves i against the view's resources. An id missing from
            // that table makes it throw Resources.NotFoundException instead of the
            // NullPointerException.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
}
