/*
 * Binds the activity_home_more layout: bind resolves bannerContainer and homeMoreComposeView by id
 * and wraps them with the root ConstraintLayout. It returns the holder, or throws naming the first
 * id that had no view.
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
public final class ActivityHomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView homeMoreComposeView;

  /**
   * Identical to rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityHomeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView homeMoreComposeView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.homeMoreComposeView = homeMoreComposeView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand only on request, so attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // First lookup; when both views are missing, the message names this id.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.homeMore_composeView;
      ComposeView homeMoreComposeView = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreComposeView == null) {
        break missingId;
      }

      // Runs after both lookups, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityHomeMoreBinding((ConstraintLayout) rootView, bannerContainer,
          homeMoreComposeView, main);
    }
    // id still holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
