/*
 * Maps this module's layout resource ids to their generated binding classes, maps tags back to
 * layout ids, and lists the mappers of the modules it depends on. Binding starts in getDataBinder,
 * which turns the resource id into a small local code, checks the root view's tag and constructs
 * the matching Impl. getLayoutId and convertBrIdToString read the two tables in the nested
 * classes, which are built lazily.
 */
package com.example.module_zqc_wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_wallpaper.databinding.FragmentAllClassifyBindingImpl;
import com.example.module_zqc_wallpaper.databinding.FragmentToolsBindingImpl;
import com.example.module_zqc_wallpaper.databinding.FragmentWallpaperHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTALLCLASSIFY = 1;

  private static final int LAYOUT_FRAGMENTTOOLS = 2;

  private static final int LAYOUT_FRAGMENTWALLPAPERHOME = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_zqc_wallpaper.R.layout.fragment_all_classify, LAYOUT_FRAGMENTALLCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_zqc_wallpaper.R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_zqc_wallpaper.R.layout.fragment_wallpaper_home, LAYOUT_FRAGMENTWALLPAPERHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module gives 0 here and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag is the layout path plus the _0 suffix. A view inflated from fragment_tools that
      // carries "layout/fragment_tools_0" reaches case 2 and gets FragmentToolsBindingImpl, while
      // any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALLCLASSIFY: {
          if("layout/fragment_all_classify_0".equals(tag)) {
            return new FragmentAllClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERHOME: {
          if("layout/fragment_wallpaper_home_0".equals(tag)) {
            return new FragmentWallpaperHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the first element is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; no binding is built from an array, so every path
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the layout lookup: "layout/fragment_tools_0" yields R.layout.fragment_tools, and an
    // unlisted tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_base.DataBinderMapperImpl());
    result.add(new com.fwlst.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first access, so each table is built only when its
   * lookup method first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_all_classify_0", com.example.module_zqc_wallpaper.R.layout.fragment_all_classify);
      sKeys.put("layout/fragment_tools_0", com.example.module_zqc_wallpaper.R.layout.fragment_tools);
      sKeys.put("layout/fragment_wallpaper_home_0", com.example.module_zqc_wallpaper.R.layout.fragment_wallpaper_home);
    }
  }
}
