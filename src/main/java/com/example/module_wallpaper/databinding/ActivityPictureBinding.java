/*
 * Declares the activity_picture views that callers can reach, and offers static ways to get a
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every path ends in the data binding runtime, which resolves the layout through
 * DataBinderMapperImpl to ActivityPictureBindingImpl.
 */
package com.example.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wallpaper.R;

public abstract class ActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout informationFlowContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  /**
   * The fields are final and set only here, and subclasses pass views by position, so reordering
   * these parameters changes which view lands in which field.
   */
  protected ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout informationFlowContainer, LinearLayout main, RecyclerView pictureList,
      TextView title, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationFlowContainer = informationFlowContainer;
    this.main = main;
    this.pictureList = pictureList;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so whatever the arguments, the result is built from
    // activity_picture.
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view is attached nowhere, and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, null, false, component);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the activity_picture root with its expected tag; otherwise the
    // mapper throws before the cast runs.
    return (ActivityPictureBinding)bind(component, view, R.layout.activity_picture);
  }
}
