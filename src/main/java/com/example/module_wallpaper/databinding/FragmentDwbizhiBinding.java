/*
 * Exposes four fragment_dwbizhi views, including an ImgTabLayout from module_ui_compose and a
 * ViewPager, plus static inflate and bind methods tied to that layout id. All of them end in the
 * data binding runtime. DataBinderMapperImpl answers with FragmentDwbizhiBindingImpl once the
 * root's tag matches "layout/fragment_dwbizhi_0".
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_ui_compose.widget.ImgTabLayout;
import com.example.module_wallpaper.R;

public abstract class FragmentDwbizhiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivHuiYuan;

  @NonNull
  public final ImgTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in alphabetical field order and are passed by position, so any change here must
   * be matched at every call site.
   */
  protected FragmentDwbizhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivHuiYuan, ImgTabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivHuiYuan = ivHuiYuan;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentDwbizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDwbizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDwbizhiBinding>inflateInternal(inflater, R.layout.fragment_dwbizhi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDwbizhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDwbizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDwbizhiBinding>inflateInternal(inflater, R.layout.fragment_dwbizhi, null, false, component);
  }

  @NonNull
  public static FragmentDwbizhiBinding bind(@NonNull View view) {
    // Expects view to be the root inflated from fragment_dwbizhi with its tag intact; a missing
    // tag makes the mapper throw RuntimeException, and a different tag makes it throw
    // IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDwbizhiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the type the mapper returns for this layout id.
    return (FragmentDwbizhiBinding)bind(component, view, R.layout.fragment_dwbizhi);
  }
}
