/*
 * Maps this module's eight data-binding layouts to their binding classes. It works both ways: a
 * layout id and the tag on its root view lead to a new binding, and a tag string leads back to the
 * layout id. It also translates its variable ids to names. Each layout passes through two checks:
 * its R.layout id must be found in INTERNAL_LAYOUT_ID_LOOKUP, and its root view's tag must equal
 * that layout's "layout/<name>_0" string. Layouts from other modules are left to the three mappers
 * returned by collectDependencies.
 */
package com.sp.provider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.databinding.ActivityDownLoadManagerBindingImpl;
import com.sp.provider.databinding.ActivityWebViewBindingImpl;
import com.sp.provider.databinding.ItemCircleFriendBindingImpl;
import com.sp.provider.databinding.ItemFeedsListBindingImpl;
import com.sp.provider.databinding.PopupwindowButtonMenuBindingImpl;
import com.sp.provider.databinding.PopupwindowRelayMenuBindingImpl;
import com.sp.provider.databinding.PopupwindowShareMemuBindingImpl;
import com.sp.provider.databinding.SpboxTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDOWNLOADMANAGER = 1;

  private static final int LAYOUT_ITEMCIRCLEFRIEND = 2;

  private static final int LAYOUT_ITEMFEEDSLIST = 3;

  private static final int LAYOUT_POPUPWINDOWBUTTONMENU = 4;

  private static final int LAYOUT_POPUPWINDOWRELAYMENU = 5;

  private static final int LAYOUT_POPUPWINDOWSHAREMEMU = 6;

  private static final int LAYOUT_SPBOXTITLE = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  /**
   * R.layout ids are not consecutive, so they are mapped to the codes 1..8 that the switch uses.
   * SparseIntArray returns 0 for a missing key, which is why the codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // A layout missing from this block gets 0 from the lookup, and getDataBinder then returns null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.activity_down_load_manager, LAYOUT_ACTIVITYDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.item_circle_friend, LAYOUT_ITEMCIRCLEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.item_feeds_list, LAYOUT_ITEMFEEDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.popupwindow_button_menu, LAYOUT_POPUPWINDOWBUTTONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.popupwindow_relay_menu, LAYOUT_POPUPWINDOWRELAYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.popupwindow_share_memu, LAYOUT_POPUPWINDOWSHAREMEMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.spbox_title, LAYOUT_SPBOXTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.provider.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gets 0 here and falls through to the final return null, which
    // signals that this mapper does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view with no tag throws RuntimeException, while a tag that does not match the
      // layout throws IllegalArgumentException inside the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADMANAGER: {
          // For example, R.layout.activity_down_load_manager maps to code 1, and a root tagged
          // "layout/activity_down_load_manager_0" yields an ActivityDownLoadManagerBindingImpl.
          if("layout/activity_down_load_manager_0".equals(tag)) {
            return new ActivityDownLoadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_load_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEFRIEND: {
          if("layout/item_circle_friend_0".equals(tag)) {
            return new ItemCircleFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDSLIST: {
          if("layout/item_feeds_list_0".equals(tag)) {
            return new ItemFeedsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feeds_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWBUTTONMENU: {
          if("layout/popupwindow_button_menu_0".equals(tag)) {
            return new PopupwindowButtonMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_button_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWRELAYMENU: {
          if("layout/popupwindow_relay_menu_0".equals(tag)) {
            return new PopupwindowRelayMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_relay_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWSHAREMEMU: {
          if("layout/popupwindow_share_memu_0".equals(tag)) {
            return new PopupwindowShareMemuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_share_memu is invalid. Received: " + tag);
        }
        case  LAYOUT_SPBOXTITLE: {
          if("layout/spbox_title_0".equals(tag)) {
            return new SpboxTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spbox_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout the first view must still carry a tag,
   * but the switch has no cases, so the result is null either way.
   */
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
    // This works in reverse of getDataBinder. For example, "layout/spbox_title_0" returns
    // R.layout.spbox_title, and a null or unlisted tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4. These ids are this mapper's own
    // numbering and differ from the BR constants of the same names; bean is 1 here but 6 in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call. It covers the base adapters
    // library, the chad adapter library and the helper common module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sp.helper.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a static nested class, this table is built only on the first read of sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "presenter");
      sKeys.put(4, "titleText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match, character for character, the tag strings tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_down_load_manager_0", com.sp.provider.R.layout.activity_down_load_manager);
      sKeys.put("layout/item_circle_friend_0", com.sp.provider.R.layout.item_circle_friend);
      sKeys.put("layout/item_feeds_list_0", com.sp.provider.R.layout.item_feeds_list);
      sKeys.put("layout/popupwindow_button_menu_0", com.sp.provider.R.layout.popupwindow_button_menu);
      sKeys.put("layout/popupwindow_relay_menu_0", com.sp.provider.R.layout.popupwindow_relay_menu);
      sKeys.put("layout/popupwindow_share_memu_0", com.sp.provider.R.layout.popupwindow_share_memu);
      sKeys.put("layout/spbox_title_0", com.sp.provider.R.layout.spbox_title);
      sKeys.put("layout/activity_web_view_0", com.sp.provider.R.layout.activity_web_view);
    }
  }
}
