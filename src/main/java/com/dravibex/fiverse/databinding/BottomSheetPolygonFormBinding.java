package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.h;

/**
 * Holds the root and twelve child views. bind() requires twenty-three child views, and eleven of
 * them are checked but not stored.
 */
public final class BottomSheetPolygonFormBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView titleLabel;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final CircularProgressIndicator progressIndicator;

  public final TextView footerLabel;

  public final LinearLayout buttonContainer;

  public BottomSheetPolygonFormBinding(ConstraintLayout rootLayout, ImageView firstIcon,
      ImageView secondIcon, TextView titleLabel, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      TextInputEditText fifthInput, TextInputEditText sixthInput,
      CircularProgressIndicator progressIndicator, TextView footerLabel,
      LinearLayout buttonContainer) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleLabel = titleLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.progressIndicator = progressIndicator;
    this.footerLabel = footerLabel;
    this.buttonContainer = buttonContainer;
  }

  /**
   * There are twenty-three lookups in a fixed order. The first null ends the method, so only the
   * earliest missing view is reported.
   */
  public static BottomSheetPolygonFormBinding bind(View view) {
            int i;
            ImageView imageView = (ImageView) h.l(view, 2131361984);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) h.l(view, 2131361988);
                if (imageView2 != null) {
                    TextView textView = (TextView) h.l(view, 2131362016);
                    if (textView != null) {
                        // The divider is checked for presence only. The other views required but
                        // not stored are the inner ConstraintLayout, one LinearLayout, the
                        // NestedScrollView, a TextView and six TextInputLayouts.
                        if (((MaterialDivider) h.l(view, 2131362183)) != null) {
                            TextInputEditText textInputEditText = (TextInputEditText) h.l(view, 2131362230);
                            if (textInputEditText != null) {
                                TextInputEditText textInputEditText2 = (TextInputEditText) h.l(view, 2131362248);
                                if (textInputEditText2 != null) {
                                    TextInputEditText textInputEditText3 = (TextInputEditText) h.l(view, 2131362249);
                                    if (textInputEditText3 != null) {
                                        TextInputEditText textInputEditText4 = (TextInputEditText) h.l(view, 2131362252);
                                        if (textInputEditText4 != null) {
                                            TextInputEditText textInputEditText5 = (TextInputEditText) h.l(view, 2131362265);
                                            if (textInputEditText5 != null) {
                                                TextInputEditText textInputEditText6 = (TextInputEditText) h.l(view, 2131362296);
                                                if (textInputEditText6 != null) {
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) h.l(view, 2131362342);
                                                    if (circularProgressIndicator != null) {
                                                        // This is a child view separate from the root.
                                                        // Finding it does not satisfy the root cast in the
                                                        // return statement.
                                                        if (((ConstraintLayout) h.l(view, 2131362370)) != null) {
                                                            TextView textView2 = (TextView) h.l(view, 2131362495);
                                                            if (textView2 != null) {
                                                                // Of the two LinearLayouts, only this one becomes
                                                                // buttonContainer. The next one is checked but not
                                                                // kept.
                                                                LinearLayout linearLayout = (LinearLayout) h.l(view, 2131362653);
                                                                if (linearLayout != null) {
                                                                    if (((LinearLayout) h.l(view, 2131362679)) != null) {
                                                                        if (((NestedScrollView) h.l(view, 2131362832)) != null) {
                                                                            if (((TextView) h.l(view, 2131362972)) != null) {
                                                                                if (((TextInputLayout) h.l(view, 2131362988)) != null) {
                                                                                    if (((TextInputLayout) h.l(view, 2131362998)) != null) {
                                                                                        if (((TextInputLayout) h.l(view, 2131362999)) != null) {
                                                                                            if (((TextInputLayout) h.l(view, 2131363002)) != null) {
                                                                                                if (((TextInputLayout) h.l(view, 2131363007)) != null) {
                                                                                                    if (((TextInputLayout) h.l(view, 2131363025)) != null) {
                                                                                                        // The root is cast only after every child check
                                                                                                        // passes. A wrong root type therefore shows up as
                                                                                                        // ClassCastException only when all children are
                                                                                                        // present. The six inputs fill firstInput to
                                                                                                        // sixthInput in ascending lookup order.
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
            // The message names only the first missing view in check order.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
}
