/*
 * Maps the id'd children of the tower_data_item_layout resource onto final fields, all under a
 * LinearLayout root: a tower number text, a shaft count field, expand and delete icons, and a
 * details layout with a placeholder image and a shaft list. The class implements ViewBinding. Both
 * inflate methods end in bind, which finds the seven children in a fixed order and throws on the
 * first absent one.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class TowerDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTowerNumber;

  /**
   * Declared as EditText, so callers get editable text here, unlike tvTowerNumber, which is a
   * plain TextView.
   */
  @NonNull
  public final EditText tvShaftCount;

  @NonNull
  public final ImageView btnShaftExpand;

  @NonNull
  public final ImageView btnDeleteTower;

  @NonNull
  public final LinearLayout layoutTowerDetails;

  @NonNull
  public final ImageView shaftPlaceholderImage;

  /**
   * The nested list; this binding only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView shaftList;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null.
   */
  private TowerDataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTowerNumber,
      @NonNull EditText tvShaftCount,
      @NonNull ImageView btnShaftExpand,
      @NonNull ImageView btnDeleteTower,
      @NonNull LinearLayout layoutTowerDetails,
      @NonNull ImageView shaftPlaceholderImage,
      @NonNull RecyclerView shaftList) {
    this.rootView = rootView;
    this.tvTowerNumber = tvTowerNumber;
    this.tvShaftCount = tvShaftCount;
    this.btnShaftExpand = btnShaftExpand;
    this.btnDeleteTower = btnDeleteTower;
    this.layoutTowerDetails = layoutTowerDetails;
    this.shaftPlaceholderImage = shaftPlaceholderImage;
    this.shaftList = shaftList;
  }

  /**
   * Returns the LinearLayout type rather than View, so no cast is needed to use the concrete root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.tower_data_item_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerDataItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps out of this block with id still set, so the exception names the first
    // absent child; if btnShaftExpand and shaftList are both missing, it names btnShaftExpand.
    missingId: {
      id = R.id.tvTowerNumber;
      TextView tvTowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTowerNumber == null) {
        break missingId;
      }

      id = R.id.tvShaftCount;
      EditText tvShaftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShaftCount == null) {
        break missingId;
      }

      id = R.id.btnShaftExpand;
      ImageView btnShaftExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnShaftExpand == null) {
        break missingId;
      }

      id = R.id.btnDeleteTower;
      ImageView btnDeleteTower = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTower == null) {
        break missingId;
      }

      id = R.id.layoutTowerDetails;
      LinearLayout layoutTowerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTowerDetails == null) {
        break missingId;
      }

      id = R.id.shaftPlaceholderImage;
      ImageView shaftPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (shaftPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.shaftList;
      RecyclerView shaftList = ViewBindings.findChildViewById(rootView, id);
      if (shaftList == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all children were found.
      return new TowerDataItemLayoutBinding((LinearLayout) rootView, tvTowerNumber, tvShaftCount, btnShaftExpand, btnDeleteTower, layoutTowerDetails, shaftPlaceholderImage, shaftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
