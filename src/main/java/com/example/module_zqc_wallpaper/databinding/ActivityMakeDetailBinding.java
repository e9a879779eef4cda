/*
 * Binds the activity_make_detail layout to a holder for its root ConstraintLayout, bannerContainer
 * and makeDetailComposeView, with no separate main field. inflate delegates to bind, which throws
 * NullPointerException naming the first missing id.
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
public final class ActivityMakeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView makeDetailComposeView;

  /**
   * Holds only the root and two children; callers reach the root through getRoot.
   */
  private ActivityMakeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView makeDetailComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.makeDetailComposeView = makeDetailComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation; with attachToParent true it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Checked before the ComposeView, so if neither exists the error names bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.makeDetail_composeView;
      ComposeView makeDetailComposeView = ViewBindings.findChildViewById(rootView, id);
      if (makeDetailComposeView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException after the id checks pass.
      return new ActivityMakeDetailBinding((ConstraintLayout) rootView, bannerContainer,
          makeDetailComposeView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
