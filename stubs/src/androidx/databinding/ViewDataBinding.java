// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served by the registry):
// the part the committed generated binding classes call. Bindings run synchronously on request.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();
  private static final int BINDING_KEY = 0x7f0a_ffff; // view tag key unlikely to clash

  private final View mRoot;

  /**
   * This ignores both arguments after root, unlike the library constructor, which keeps the
   * component and sizes its field observers by localFieldCount.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** Only a type here: the committed bindings have no included layouts (they pass null). */
  public static class IncludedLayouts {}

  @NonNull @Override public View getRoot() { return mRoot; }

  public abstract void invalidateAll();
  public abstract boolean hasPendingBindings();
  public abstract boolean setVariable(int variableId, Object value);
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
  protected abstract void executeBindings();

  /**
   * This binds at once on the calling thread, whereas the library defers executeBindings to the
   * next frame.
   */
  protected void requestRebind() { executeBindings(); }

  /**
   * The library keys this tag with its own dataBinding id resource, not a fixed number.
   */
  protected void setRootTag(View view) { view.setTag(BINDING_KEY, this); }

  static ViewDataBinding getBinding(View v) {
    Object tag = v == null ? null : v.getTag(BINDING_KEY);
    return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  /** Fills bindings[] from the layout/binding_N tags and the id table, like the real runtime (no includes). */
  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return;
    Object tagObj = view.getTag();
    String tag = tagObj instanceof String ? (String) tagObj : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) {
        int index = parseTagInt(tag, underscore + 1);
        if (bindings[index] == null) bindings[index] = view;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int index = parseTagInt(tag, BINDING_NUMBER_START);
      if (bindings[index] == null) bindings[index] = view;
      isBound = true;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    if (start >= s.length()) return false;
    for (int i = start; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
    return true;
  }

  private static int parseTagInt(String s, int start) {
    int v = 0;
    for (int i = start; i < s.length(); i++) v = v * 10 + (s.charAt(i) - '0');
    return v;
  }
}
