/*
 * Declares the binding type for the fragment_jt layout and exposes its tab strip and ViewPager as
 * final fields. Its static factories either inflate that layout or wrap a view that is already
 * inflated. The factories without a component pass the default component from DataBindingUtil to
 * the deprecated overloads, which hand R.layout.fragment_jt to the ViewDataBinding helpers that
 * pick the concrete binding class.
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_ui_compose.widget.ImgTabLayout;
import com.example.module_wallpaper.R;

public abstract class FragmentJtBinding extends ViewDataBinding {
  @NonNull
  public final ImgTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentJtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImgTabLayout tablayout, ViewPager viewpager) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentJtBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentJtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJtBinding>inflateInternal(inflater, R.layout.fragment_jt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentJtBinding>inflateInternal(inflater, R.layout.fragment_jt, null, false, component);
  }

  @NonNull
  public static FragmentJtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentJtBinding for R.layout.fragment_jt.
    return (FragmentJtBinding)bind(component, view, R.layout.fragment_jt);
  }
}
