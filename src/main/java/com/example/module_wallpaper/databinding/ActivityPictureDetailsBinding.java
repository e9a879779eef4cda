/*
 * Exposes the seven activity_picture_details views that callers use, among them a ViewPager2, two
 * TextViews and a FrameLayout, and provides static inflate and bind entry points. Each entry point
 * fixes the layout id to activity_picture_details. Each then relies on the data binding runtime
 * and DataBinderMapperImpl to construct ActivityPictureDetailsBindingImpl.
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_wallpaper.R;

public abstract class ActivityPictureDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ViewPager2 detailPager;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout pictureJsDownload;

  @NonNull
  public final TextView setScreen;

  @NonNull
  public final TextView setWallpaper;

  /**
   * Two parameters are RelativeLayout and two are TextView, so swapping main with
   * pictureJsDownload, or setScreen with setWallpaper, at a call site would still compile but wire
   * the wrong views.
   */
  protected ActivityPictureDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, ViewPager2 detailPager,
      LinearLayout linearLayout2, RelativeLayout main, RelativeLayout pictureJsDownload,
      TextView setScreen, TextView setWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.detailPager = detailPager;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.pictureJsDownload = pictureJsDownload;
    this.setScreen = setScreen;
    this.setWallpaper = setWallpaper;
  }

  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters for the inflated view and, when attachToRoot is true,
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for this fixed layout id, typed through the generic
    // argument.
    return ViewDataBinding.<ActivityPictureDetailsBinding>inflateInternal(inflater, R.layout.activity_picture_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureDetailsBinding>inflateInternal(inflater, R.layout.activity_picture_details, null, false, component);
  }

  @NonNull
  public static ActivityPictureDetailsBinding bind(@NonNull View view) {
    // view must be the root inflated from activity_picture_details, still carrying its
    // "layout/activity_picture_details_0" tag, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPictureDetailsBinding)bind(component, view, R.layout.activity_picture_details);
  }
}
