/*
 * Resolves binding classes for the user module's four data-bound layouts. getDataBinder turns a
 * layout resource id into a module-local code, checks the root view's tag and builds the matching
 * binding. getLayoutId maps a tag back to a layout id, and convertBrIdToString names BR ids.
 * collectDependencies returns the mappers of the base adapters and the base module, so their
 * layouts resolve as well.
 */
package com.calberel.smy_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_user.R;
import com.calberel.smy_user.databinding.UserActivityDownloadBindingImpl;
import com.calberel.smy_user.databinding.UserActivityFeedbackBindingImpl;
import com.calberel.smy_user.databinding.UserActivitySettingBindingImpl;
import com.calberel.smy_user.databinding.UserFragmentMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, which the > 0
   * checks read as a layout outside this module.
   */
  private static final int LAYOUT_USERACTIVITYDOWNLOAD = 1;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_USERACTIVITYSETTING = 3;

  private static final int LAYOUT_USERFRAGMENTMORE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_download, LAYOUT_USERACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_more, LAYOUT_USERFRAGMENTMORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must equal the layout's tag string. A missing tag throws
      // RuntimeException, and a different tag throws IllegalArgumentException even when the id is
      // known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYDOWNLOAD: {
          if ("layout/user_activity_download_0".equals(tag)) {
            return new UserActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMORE: {
          if ("layout/user_fragment_more_0".equals(tag)) {
            return new UserFragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_more is invalid. Received: " + tag);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds two dependencies, so the data binding framework can also resolve layouts
    // defined in those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberel.smy_basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes a nested class only when it is first used, so its table is
   * built on the first access to sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "impressionResponse");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/user_activity_download_0", R.layout.user_activity_download);
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_fragment_more_0", R.layout.user_fragment_more);
    }
  }
}
