/*
 * Binds the activity_head_make layout to a holder for its root ConstraintLayout, bannerContainer
 * and headPortraitMakeComposeView. inflate builds and delegates to bind, which throws
 * NullPointerException naming the first id it cannot resolve.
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
public final class ActivityHeadMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView headPortraitMakeComposeView;

  /**
   * Takes no separate main reference; the root is reachable only through getRoot.
   */
  private ActivityHeadMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView headPortraitMakeComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.headPortraitMakeComposeView = headPortraitMakeComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to the parent afterwards only if asked, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHeadMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadMakeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both views absent, bannerContainer is named.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.headPortraitMake_composeView;
      ComposeView headPortraitMakeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitMakeComposeView == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once its children are found.
      return new ActivityHeadMakeBinding((ConstraintLayout) rootView, bannerContainer,
          headPortraitMakeComposeView);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
