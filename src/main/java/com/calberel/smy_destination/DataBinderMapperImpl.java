/*
 * Turns a layout resource id and an inflated root view into the binding object for three layouts
 * of this module, and answers the reverse lookups the data binding library asks for. Each request
 * first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 3. The
 * root view's tag must then equal that layout's "layout/<name>_0" string before the matching Impl
 * class is built. getLayoutId and convertBrIdToString read the two nested tables, and
 * collectDependencies returns the mappers of the libraries this module builds on.
 */
package com.calberel.smy_destination;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_destination.R;
import com.calberel.smy_destination.databinding.DestActivityChooseCityBindingImpl;
import com.calberel.smy_destination.databinding.DestFragmentDestinationBindingImpl;
import com.calberel.smy_destination.databinding.DestFragmentScenicListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the destination layouts to their hand-written bindings, checking the root view's tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DESTACTIVITYCHOOSECITY = 1;

  private static final int LAYOUT_DESTFRAGMENTDESTINATION = 2;

  private static final int LAYOUT_DESTFRAGMENTSCENICLIST = 3;

  /**
   * Resource id to a local code from 1 to 3. A missing key reads back as 0, which every caller
   * treats as a layout this mapper does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dest_activity_choose_city, LAYOUT_DESTACTIVITYCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dest_fragment_destination, LAYOUT_DESTFRAGMENTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dest_fragment_scenic_list, LAYOUT_DESTFRAGMENTSCENICLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts not in this package map to 0, and null is returned so other mappers can handle them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag says which layout variant the view came from. Without it no case below can
      // be chosen, so a RuntimeException is thrown instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DESTACTIVITYCHOOSECITY: {
          // Worked case: R.layout.dest_activity_choose_city maps to 1 here. The binding is built
          // only if the tag is exactly "layout/dest_activity_choose_city_0", and any other tag
          // throws IllegalArgumentException.
          if ("layout/dest_activity_choose_city_0".equals(tag)) {
            return new DestActivityChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dest_activity_choose_city is invalid. Received: " + tag);
        }
        case  LAYOUT_DESTFRAGMENTDESTINATION: {
          if ("layout/dest_fragment_destination_0".equals(tag)) {
            return new DestFragmentDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dest_fragment_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_DESTFRAGMENTSCENICLIST: {
          if ("layout/dest_fragment_scenic_list_0".equals(tag)) {
            return new DestFragmentScenicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dest_fragment_scenic_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Multi-root views get only the tag check. None of the three layouts has a case after it, so
    // even a known, tagged layout returns null.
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
    // Reverse of the tag check. "layout/dest_fragment_scenic_list_0" gives
    // R.layout.dest_fragment_scenic_list, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 2. For example, 2 yields "mViewModel" and 5
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the smy_basemodule mapper cover layouts and ids that this class
    // answers with 0 or null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberel.smy_basemodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names match the constants in BR, so both must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "impressionResponse");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dest_activity_choose_city_0", R.layout.dest_activity_choose_city);
      sKeys.put("layout/dest_fragment_destination_0", R.layout.dest_fragment_destination);
      sKeys.put("layout/dest_fragment_scenic_list_0", R.layout.dest_fragment_scenic_list);
    }
  }
}
