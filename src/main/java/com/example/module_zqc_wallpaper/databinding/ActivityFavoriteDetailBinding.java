/*
 * Binds the activity_favorite_detail layout to a holder with its root ConstraintLayout,
 * bannerContainer and favoriteDetailComposeView. inflate creates the views and delegates to bind,
 * which fails fast with a NullPointerException naming the first absent id rather than returning a
 * holder with null fields.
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
public final class ActivityFavoriteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView favoriteDetailComposeView;

  /**
   * Refers to the same instance as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityFavoriteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView favoriteDetailComposeView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.favoriteDetailComposeView = favoriteDetailComposeView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to the parent only on request; a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: a layout lacking both views reports bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.favoriteDetail_composeView;
      ComposeView favoriteDetailComposeView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailComposeView == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a missing view is reported before a
      // wrong root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFavoriteDetailBinding((ConstraintLayout) rootView, bannerContainer,
          favoriteDetailComposeView, main);
    }
    // id keeps the value set just before the failed lookup, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
