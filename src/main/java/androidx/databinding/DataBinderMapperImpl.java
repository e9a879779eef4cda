/*
 * The constructor adds each module's mapper; the merged mapper asks them in turn until one knows
 * the layout.
 */
package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates by name; lists the mapper of each module. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.module_zqc_wallpaper.DataBinderMapperImpl());
    addMapper(new com.example.module_wallpaper.DataBinderMapperImpl());
  }
}
