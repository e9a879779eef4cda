/*
 * Concrete binding for activity_picture_details that looks up seven views in one pass and stores
 * them in the parent's fields. A single dirty flag tracks pending work: the constructor sets it
 * through invalidateAll and executeBindings clears it, with no view updates in between.
 */
package com.example.module_wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_wallpaper.R;

public class ActivityPictureDetailsBindingImpl extends ActivityPictureDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * detail_pager gets slot 1 and bannerContainer slot 6; these slot numbers are the indexes read
   * from bindings in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.detail_pager, 1);
    sViewsWithIds.put(R.id.linearLayout2, 2);
    sViewsWithIds.put(R.id.setWallpaper, 3);
    sViewsWithIds.put(R.id.setScreen, 4);
    sViewsWithIds.put(R.id.picture_js_download, 5);
    sViewsWithIds.put(R.id.bannerContainer, 6);
  }

  private long mDirtyFlags = -1L;
  public ActivityPictureDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 7 is root slot 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPictureDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order; for example, slot 6 comes
    // first for bannerContainer and slot 0 becomes main.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings first runs, because the flag is 1 in that
      // window.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
