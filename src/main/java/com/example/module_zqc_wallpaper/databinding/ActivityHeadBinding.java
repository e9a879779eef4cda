/*
 * Binds the activity_head layout: both inflate overloads end in bind, which resolves
 * bannerContainer and headActivityComposeView by id. bind returns a holder whose main and root are
 * one ConstraintLayout, or throws naming the first missing id.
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
public final class ActivityHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the given view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView headActivityComposeView;

  /**
   * Same view as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView headActivityComposeView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.headActivityComposeView = headActivityComposeView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation; when attachToParent is true it must
   * be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Checked before the ComposeView, so if neither exists the message names bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.headActivity_composeView;
      ComposeView headActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headActivityComposeView == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityHeadBinding((ConstraintLayout) rootView, bannerContainer,
          headActivityComposeView, main);
    }
    // Only reached via break with id pointing at the unresolved view, whose full name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
