/*
 * Binds the activity_meme_more layout: bind resolves bannerContainer, takes the root as main, then
 * resolves moreActivityComposeView. It either returns the holder or throws NullPointerException
 * with the resource name of the first view it could not find.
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
public final class ActivityMemeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Refers to the root itself, so main and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ComposeView moreActivityComposeView;

  private ActivityMemeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout main,
      @NonNull ComposeView moreActivityComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.main = main;
    this.moreActivityComposeView = moreActivityComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters only; with attachToParent true it must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityMemeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meme_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeMoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Tried first, so if both views are absent the message names bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Cast before the ComposeView lookup: a root of the wrong type throws ClassCastException
      // here even when moreActivityComposeView would also be missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.moreActivity_composeView;
      ComposeView moreActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (moreActivityComposeView == null) {
        break missingId;
      }

      return new ActivityMemeMoreBinding((ConstraintLayout) rootView, bannerContainer, main,
          moreActivityComposeView);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
