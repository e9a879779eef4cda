/*
 * Wraps the item_picture_details_my layout, a ConstraintLayout that holds two images, a
 * LinearLayout and a TextView. The inflate overloads inflate the layout and delegate to bind,
 * which finds each child by id and throws if any is absent, so a returned binding always has all
 * four fields set.
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_wallpaper.R;

public final class ItemPictureDetailsMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView pictureItemImg;

  @NonNull
  public final TextView tvLove;

  private ItemPictureDetailsMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBottom, @NonNull ImageView pictureItemImg, @NonNull TextView tvLove) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.pictureItemImg = pictureItemImg;
    this.tvLove = tvLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for addView below; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_picture_details_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailsMyBinding bind(@NonNull View rootView) {
    // The id of the first child view that cannot be found is reported in the exception
    int id;
    // Each step stores its id before the search, so breaking out leaves id on the view that was
    // not found. For example, if ivImg is found but llBottom is not, the block stops there and the
    // message names llBottom, even if later views are also missing.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.picture_item_img;
      ImageView pictureItemImg = ViewBindings.findChildViewById(rootView, id);
      if (pictureItemImg == null) {
        break missingId;
      }

      id = R.id.tvLove;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemPictureDetailsMyBinding((ConstraintLayout) rootView, ivImg, llBottom,
          pictureItemImg, tvLove);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
