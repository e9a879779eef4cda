// Stand-in for androidx.databinding.MergedDataBinderMapper (databinding-runtime, not served by the registry).
package androidx.databinding;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Asks each added module mapper in turn (and their dependencies). */
public class MergedDataBinderMapper extends DataBinderMapper {
  private final Set<Class<? extends DataBinderMapper>> existing = new HashSet<>();
  private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

  public void addMapper(DataBinderMapper mapper) {
    if (existing.add(mapper.getClass())) {
      mappers.add(mapper);
      for (DataBinderMapper dep : mapper.collectDependencies()) addMapper(dep);
    }
  }

  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    for (DataBinderMapper m : mappers) { ViewDataBinding b = m.getDataBinder(c, view, layoutId); if (b != null) return b; }
    // Returns null once every added mapper misses, whereas the library class would first try to
    // load more feature mappers by class name and then ask again.
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
    for (DataBinderMapper m : mappers) { ViewDataBinding b = m.getDataBinder(c, views, layoutId); if (b != null) return b; }
    return null;
  }
  @Override public int getLayoutId(String tag) {
    for (DataBinderMapper m : mappers) { int id = m.getLayoutId(tag); if (id != 0) return id; }
    return 0;
  }
  @Override public String convertBrIdToString(int id) {
    for (DataBinderMapper m : mappers) { String s = m.convertBrIdToString(id); if (s != null) return s; }
    return null;
  }
}
