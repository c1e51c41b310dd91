/*
 * Binds an icon, a message label and a ProgressBar inside a MaterialCardView root that is already
 * inflated. The bind method gets each child through h.l by numeric id, null-checks the result, and
 * throws NullPointerException naming the first missing id. There is no inflate method and no
 * getRoot; the card itself is kept in the card field.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import za.h;

public final class CustomLinearProgressBinding {

  public final ImageView icon;

  public final TextView messageLabel;

  public final ProgressBar progressBar;

  public final MaterialCardView card;

  public CustomLinearProgressBinding(ImageView icon, TextView messageLabel,
      ProgressBar progressBar, MaterialCardView card) {
    this.icon = icon;
    this.messageLabel = messageLabel;
    this.progressBar = progressBar;
    this.card = card;
  }

  public static CustomLinearProgressBinding bind(View view) {
       // For example, if the icon is found but the message label is null, i becomes 2131362451 and
       // the ProgressBar is never requested.
       int i;
       ImageView imageView = (ImageView) h.l(view, 2131362110);
       if (imageView != null) {
           TextView textView = (TextView) h.l(view, 2131362451);
           if (textView != null) {
               ProgressBar progressBar = (ProgressBar) h.l(view, 2131362452);
               if (progressBar != null) {
                   // The root is cast to MaterialCardView only here, after all three children
                   // pass. A wrong root type therefore shows as ClassCastException.
                   return new CustomLinearProgressBinding(imageView, textView, progressBar, (MaterialCardView) view);
               }
               i = 2131362452;
           } else {
               i = 2131362451;
           }
       } else {
           i = 2131362110;
       }
       throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }
}
