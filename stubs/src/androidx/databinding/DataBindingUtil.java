// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served by the registry).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private static DataBinderMapper sMapper;
  private static DataBindingComponent sDefaultComponent;
  private DataBindingUtil() {}

  /** The app-level androidx.databinding.DataBinderMapperImpl, found by name as the real runtime does. */
  static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no androidx.databinding.DataBinderMapperImpl", e);
      }
    }
    return sMapper;
  }

  /**
   * This stub has no setDefaultComponent, so this always returns null here. In the library,
   * DataBindingUtil.setDefaultComponent sets the value that this getter returns.
   */
  public static DataBindingComponent getDefaultComponent() { return sDefaultComponent; }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent component) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) return bindToAddedViews(component, parent, startChildren, layoutId);
    return bind(component, view, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) mapper().getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
      int startChildren, int layoutId) {
    final int endChildren = parent.getChildCount();
    final int childrenAdded = endChildren - startChildren;
    if (childrenAdded == 1) return bind(component, parent.getChildAt(endChildren - 1), layoutId);
    View[] children = new View[childrenAdded];
    for (int i = 0; i < childrenAdded; i++) children[i] = parent.getChildAt(i + startChildren);
    return (T) mapper().getDataBinder(component, children, layoutId);
  }
}
