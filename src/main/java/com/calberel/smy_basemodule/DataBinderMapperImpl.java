/*
 * Maps three layouts to their generated binding classes and back. getDataBinder turns a layout
 * resource id into a local code from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view carries the exact tag for that layout and builds the matching binding. Layouts it
 * does not know give null. getLayoutId does the reverse, from a tag string to a resource id, and
 * convertBrIdToString turns the ids in BR into variable names. collectDependencies adds the base
 * adapters mapper, so bindings from that library are resolved alongside these.
 */
package com.calberel.smy_basemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.databinding.ActivityWebviewBindingImpl;
import com.calberel.smy_basemodule.databinding.PlayLayoutBindingImpl;
import com.calberel.smy_basemodule.databinding.PlayLayouttwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_PLAYLAYOUT = 2;

  private static final int LAYOUT_PLAYLAYOUTTWO = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local codes start at 1 and 0
   * means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberel.smy_basemodule.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberel.smy_basemodule.R.layout.play_layout, LAYOUT_PLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberel.smy_basemodule.R.layout.play_layouttwo, LAYOUT_PLAYLAYOUTTWO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.play_layout gives 2 and reaches the PlayLayoutBindingImpl case,
        // while any other layout id gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view for a known layout that has no tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // The tag must equal this exact string; any other tag throws IllegalArgumentException
          // naming the tag it received.
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLAYOUT: {
          if ("layout/play_layout_0".equals(tag)) {
            return new PlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLAYOUTTWO: {
          if ("layout/play_layouttwo_0".equals(tag)) {
            return new PlayLayouttwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_layouttwo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. For a known layout only the first view's
    // tag is checked and null is still returned, because no binding here is built from a view
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // This is the reverse of the tag check: "layout/play_layouttwo_0" gives
    // R.layout.play_layouttwo, and an unknown tag gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that BR does not declare returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper from the data binding library, so the bindings it knows are
    // found as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each index equals a BR constant, so these three entries must stay in step with BR's values
     * 0, 1 and 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "impressionResponse");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder. Otherwise a tag could resolve to a
     * layout whose binder then rejects that same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_webview_0", com.calberel.smy_basemodule.R.layout.activity_webview);
      sKeys.put("layout/play_layout_0", com.calberel.smy_basemodule.R.layout.play_layout);
      sKeys.put("layout/play_layouttwo_0", com.calberel.smy_basemodule.R.layout.play_layouttwo);
    }
  }
}
