/*
 * The abstract base of the fragment_wallpaper_home binding, holding the banner container and the
 * compose view. Each inflate or bind factory ends in ViewDataBinding's inflateInternal or bind
 * with layout id fragment_wallpaper_home, so the mapper picks the concrete subclass for that id.
 * The overloads without a component pass the default DataBindingComponent, and the deprecated
 * overloads take it explicitly.
 */
package com.example.module_zqc_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_wallpaper.R;

/**
 * The root of fragment_wallpaper_home has no id, so only the two id'd views are exposed as fields.
 */
public abstract class FragmentWallpaperHomeBinding extends ViewDataBinding {
  /**
   * Set from the layout's bannerContainer id, and non-null once constructed.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The compose view of fragment_wallpaper_home; final and non-null after construction.
   */
  @NonNull
  public final ComposeView wallpaperHomeComposeView;

  /**
   * The parameters follow alphabetical field order. The subclass maps its bindings array onto
   * them.
   */
  protected FragmentWallpaperHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ComposeView wallpaperHomeComposeView) {
    // The base class receives the local field count that the subclass passes; it is used to size
    // the observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.wallpaperHomeComposeView = wallpaperHomeComposeView;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the layout is added to root.
   */
  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which binds the new root through the
    // mapper registered for this layout id.
    return ViewDataBinding.<FragmentWallpaperHomeBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the attachToRoot overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentWallpaperHomeBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_home, null, false, component);
  }

  /**
   * The view must be the root of fragment_wallpaper_home and still carry its layout tag. Otherwise the mapper
   * throws.
   */
  @NonNull
  public static FragmentWallpaperHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentWallpaperHomeBindingImpl for this layout id.
    return (FragmentWallpaperHomeBinding)bind(component, view, R.layout.fragment_wallpaper_home);
  }
}
