/*
 * Wraps the activity_all_classify layout in a typed holder for its root ConstraintLayout, a
 * ComposeView and a FrameLayout named bannerContainer. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and returns the filled holder, or
 * throws naming the first id it could not find.
 */
package com.example.module_zqc_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_zqc_wallpaper.R;

@SuppressWarnings("all")
public final class ActivityAllClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView allClassifyComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAllClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView allClassifyComposeView, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.allClassifyComposeView = allClassifyComposeView;
    this.bannerContainer = bannerContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false, so the parent only supplies layout
   * parameters and attaching is done by hand below; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllClassifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so if both views are absent the message names
      // allClassify_composeView, the first id checked.
      id = R.id.allClassify_composeView;
      ComposeView allClassifyComposeView = ViewBindings.findChildViewById(rootView, id);
      if (allClassifyComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAllClassifyBinding((ConstraintLayout) rootView, allClassifyComposeView,
          bannerContainer, main);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
