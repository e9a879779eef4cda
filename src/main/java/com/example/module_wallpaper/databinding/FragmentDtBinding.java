/*
 * Gives callers the three fragment_dt views (a LinearLayout and two RecyclerViews) and static
 * inflate and bind methods for that layout. The layout's root is not among the fields, so callers
 * reach it through getRoot() of ViewDataBinding.
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wallpaper.R;

public abstract class FragmentDtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout videoRingBox1;

  @NonNull
  public final RecyclerView videoRingListRv1;

  @NonNull
  public final RecyclerView videoRingListRv2;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; FragmentDtBindingImpl
   * passes 0.
   */
  protected FragmentDtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout videoRingBox1, RecyclerView videoRingListRv1, RecyclerView videoRingListRv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoRingBox1 = videoRingBox1;
    this.videoRingListRv1 = videoRingListRv1;
    this.videoRingListRv2 = videoRingListRv2;
  }

  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and, if attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDtBinding>inflateInternal(inflater, R.layout.fragment_dt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from a container are not applied to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDtBinding>inflateInternal(inflater, R.layout.fragment_dt, null, false, component);
  }

  @NonNull
  public static FragmentDtBinding bind(@NonNull View view) {
    // Fails with the mapper's exception when view is not the tagged root of fragment_dt.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDtBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id selects LAYOUT_FRAGMENTDT in DataBinderMapperImpl, which builds
    // FragmentDtBindingImpl.
    return (FragmentDtBinding)bind(component, view, R.layout.fragment_dt);
  }
}
