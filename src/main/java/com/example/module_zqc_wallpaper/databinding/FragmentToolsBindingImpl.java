/*
 * The concrete binding the mapper creates for fragment_tools. mapBindings fills three slots, and
 * the constructor casts them into the base fields and the private root. It then clears the root's
 * tag and marks everything dirty. With no variables, a rebind only resets mDirtyFlags under the
 * instance lock.
 */
package com.example.module_zqc_wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_wallpaper.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Here the banner is slot 1 and the compose view slot 2, the reverse of the classify binding;
    // the casts below must match.
    sViewsWithIds.put(R.id.bannerContainer, 1);
    sViewsWithIds.put(R.id.tools_composeView, 2);
  }
  /**
   * The root has no id, so it is kept privately from bindings[0].
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Holds -1 before construction; invalidateAll sets it to 1, and executeBindings sets it back to
   * 0.
   */
  private long mDirtyFlags = -1L;
  public FragmentToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentToolsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag so setRootTag can link the root to this binding.
    this.mboundView0.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set, though nothing is stored.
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
