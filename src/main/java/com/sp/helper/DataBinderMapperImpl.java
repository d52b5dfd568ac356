/*
 * Maps the app module's single data-bound layout to its binding and lists the module mappers that
 * handle the rest. A framework layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A local id of 0 means the layout is not this module's, so the method
 * returns null. A known id has its view tag checked against the expected layout tag before the
 * binding is built. The two Inner lookup tables run the other way: layout tag to framework id, and
 * BR id to property name.
 */
package com.sp.helper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.databinding.ActivityBoxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's mapper: builds the binding for the app's own layout and hands every other layout to the
 * module mappers returned by collectDependencies. Its BR table is the merged one of common.BR.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for a missing key, and the lookups
   * read 0 as a layout that is not this module's.
   */
  private static final int LAYOUT_ACTIVITYBOX = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.helper.R.layout.activity_box, LAYOUT_ACTIVITYBOX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_box gives 1 and goes on to the tag check; any other id gives 0
    // and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOX: {
          // Only this exact tag is accepted. Any other non-null tag throws below instead of
          // building an ActivityBoxBindingImpl on a view tree with a different tag.
          if("layout/activity_box_0".equals(tag)) {
            return new ActivityBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box is invalid. Received: " + tag);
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
      switch(localizedLayoutId) {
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
    // Capacity 5 matches the five mappers added, and the list holds them in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sp.helper.chat.DataBinderMapperImpl());
    result.add(new com.sp.helper.circle.DataBinderMapperImpl());
    result.add(new com.sp.helper.login.DataBinderMapperImpl());
    result.add(new com.sp.helper.mine.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Index 0 is the "_all" entry. Ids 1 to 19 follow the names in character-code order,
      // upper-case names before lower-case ones, so inserting a name shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "CommentPresenter");
      sKeys.put(2, "DownLoadCenterPresenter");
      sKeys.put(3, "MyCollectionPresenter");
      sKeys.put(4, "SystemMsgPresenter");
      sKeys.put(5, "addpresenter");
      sKeys.put(6, "bean");
      sKeys.put(7, "click");
      sKeys.put(8, "formepresenter");
      sKeys.put(9, "gameBean");
      sKeys.put(10, "imageBean");
      sKeys.put(11, "likemepresenter");
      sKeys.put(12, "listpresenter");
      sKeys.put(13, "location");
      sKeys.put(14, "mailpresenter");
      sKeys.put(15, "meBean");
      sKeys.put(16, "presenter");
      sKeys.put(17, "searchData");
      sKeys.put(18, "titleText");
      sKeys.put(19, "userBean");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This is the reverse of the tag check in getDataBinder: the same tag maps back to
      // R.layout.activity_box, and getLayoutId returns 0 for any tag not listed.
      sKeys.put("layout/activity_box_0", com.sp.helper.R.layout.activity_box);
    }
  }
}
