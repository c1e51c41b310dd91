package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFormPicturesBinding {

  public final RecyclerView picturesList;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * rootView is accepted but not stored. Only the list and the two labels are kept.
   */
  public FragmentFormPicturesBinding(ConstraintLayout rootView, RecyclerView picturesList,
      TextView firstLabel, TextView secondLabel) {
    this.picturesList = picturesList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
