/*
 * Binds the activity_meme layout: bind resolves bannerContainer, casts the root to
 * ConstraintLayout as main, then resolves memeActivityComposeView. It returns the holder, or
 * throws NullPointerException naming the first missing id.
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
public final class ActivityMemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Same object as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ComposeView memeActivityComposeView;

  private ActivityMemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout main,
      @NonNull ComposeView memeActivityComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.main = main;
    this.memeActivityComposeView = memeActivityComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; addView is called only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a non-ConstraintLayout root throws
      // ClassCastException even when memeActivityComposeView is missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Second lookup; it runs only once bannerContainer was found and the root cast succeeded.
      id = R.id.memeActivity_composeView;
      ComposeView memeActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (memeActivityComposeView == null) {
        break missingId;
      }

      return new ActivityMemeBinding((ConstraintLayout) rootView, bannerContainer, main,
          memeActivityComposeView);
    }
    // id names whichever lookup failed, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
