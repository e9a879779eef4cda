/*
 * Maps this module's layouts and their root-view tags to binding classes, so the data binding
 * runtime can build the right binding for an inflated view. A layout id is first turned into a
 * small local case number through INTERNAL_LAYOUT_ID_LOOKUP. The root's tag is then checked
 * against the expected "layout/<name>_0" string before the matching Impl class is created.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString turns BR ids into
 * names. collectDependencies returns the mappers of other modules so their layouts resolve as
 * well.
 */
package com.example.module_wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_wallpaper.databinding.ActivityPictureBindingImpl;
import com.example.module_wallpaper.databinding.ActivityPictureDetailsBindingImpl;
import com.example.module_wallpaper.databinding.FragmentDtBindingImpl;
import com.example.module_wallpaper.databinding.FragmentDwbizhiBindingImpl;
import com.example.module_wallpaper.databinding.FragmentJtBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYPICTURE = 1;

  private static final int LAYOUT_ACTIVITYPICTUREDETAILS = 2;

  private static final int LAYOUT_FRAGMENTDT = 3;

  private static final int LAYOUT_FRAGMENTDWBIZHI = 4;

  private static final int LAYOUT_FRAGMENTJT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_details, LAYOUT_ACTIVITYPICTUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dt, LAYOUT_FRAGMENTDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dwbizhi, LAYOUT_FRAGMENTDWBIZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jt, LAYOUT_FRAGMENTJT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_dt gives LAYOUT_FRAGMENTDT (3), while a layout from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag shows which layout was inflated; a view without one cannot be matched, so
      // this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPICTURE: {
          // Any other tag means the view was not inflated from this layout, so an
          // IllegalArgumentException reports the tag actually received.
          if ("layout/activity_picture_0".equals(tag)) {
            return new ActivityPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREDETAILS: {
          if ("layout/activity_picture_details_0".equals(tag)) {
            return new ActivityPictureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDT: {
          if ("layout/fragment_dt_0".equals(tag)) {
            return new FragmentDtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDWBIZHI: {
          if ("layout/fragment_dwbizhi_0".equals(tag)) {
            return new FragmentDwbizhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dwbizhi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJT: {
          if ("layout/fragment_jt_0".equals(tag)) {
            return new FragmentJtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jt is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for every layout here the method either throws
      // on a missing tag or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_jt_0" yields R.layout.fragment_jt, and any string not in the
    // map yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 have no entry, so they give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.example.module_video_ring.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_base.DataBinderMapperImpl());
    result.add(new com.fwlst.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes mean each table is filled only when its lookup is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, so both must change together
   * when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_picture_0", com.example.module_wallpaper.R.layout.activity_picture);
      sKeys.put("layout/activity_picture_details_0", com.example.module_wallpaper.R.layout.activity_picture_details);
      sKeys.put("layout/fragment_dt_0", com.example.module_wallpaper.R.layout.fragment_dt);
      sKeys.put("layout/fragment_dwbizhi_0", com.example.module_wallpaper.R.layout.fragment_dwbizhi);
      sKeys.put("layout/fragment_jt_0", com.example.module_wallpaper.R.layout.fragment_jt);
    }
  }
}
