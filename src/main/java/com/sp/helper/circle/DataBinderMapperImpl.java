/*
 * Turns a layout resource id and an inflated view into the matching binding object for this
 * module's 30 layouts. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * index from 1 to 30. The view's tag must then equal the expected "layout/<name>_0" string before
 * the binding class for that index is built. getLayoutId does the reverse, from tag string to
 * resource id, and convertBrIdToString turns variable ids into names. collectDependencies returns
 * the mappers of four other modules, and layouts not listed here get null from getDataBinder.
 */
package com.sp.helper.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.databinding.ActivityAppointmentGamesBindingImpl;
import com.sp.helper.circle.databinding.ActivityCircleMenuBindingImpl;
import com.sp.helper.circle.databinding.ActivityFeedDetailsBindingImpl;
import com.sp.helper.circle.databinding.ActivityForwardTrendsBindingImpl;
import com.sp.helper.circle.databinding.ActivityGameCenterBindingImpl;
import com.sp.helper.circle.databinding.ActivityGameDetailsBindingImpl;
import com.sp.helper.circle.databinding.ActivityLocationBindingImpl;
import com.sp.helper.circle.databinding.ActivityQrcodeBindingImpl;
import com.sp.helper.circle.databinding.ActivityReplyDetailsBindingImpl;
import com.sp.helper.circle.databinding.ActivitySearchBindingImpl;
import com.sp.helper.circle.databinding.ActivitySendTrendsBindingImpl;
import com.sp.helper.circle.databinding.FragmentCircleBindingImpl;
import com.sp.helper.circle.databinding.FragmentCirclePraiseBindingImpl;
import com.sp.helper.circle.databinding.FragmentDiscoverBindingImpl;
import com.sp.helper.circle.databinding.FragmentEssayforwardBindingImpl;
import com.sp.helper.circle.databinding.FragmentFollowBindingImpl;
import com.sp.helper.circle.databinding.FragmentGamesBindingImpl;
import com.sp.helper.circle.databinding.FragmentHomeBindingImpl;
import com.sp.helper.circle.databinding.FragmentNotLoginBindingImpl;
import com.sp.helper.circle.databinding.FragmentRemarkBindingImpl;
import com.sp.helper.circle.databinding.ItemAddressBindingImpl;
import com.sp.helper.circle.databinding.ItemAppointmentGamesListBindingImpl;
import com.sp.helper.circle.databinding.ItemCircleCommentBindingImpl;
import com.sp.helper.circle.databinding.ItemDiscoverGamelistItemBindingImpl;
import com.sp.helper.circle.databinding.ItemGamesImgListBindingImpl;
import com.sp.helper.circle.databinding.ItemGamesListBindingImpl;
import com.sp.helper.circle.databinding.ItemRemarkBindingImpl;
import com.sp.helper.circle.databinding.ItemReplyBindingImpl;
import com.sp.helper.circle.databinding.PopupwindowMoreMenuBindingImpl;
import com.sp.helper.circle.databinding.PopupwindowRemarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state. Every table is static and is filled once in a static initializer, then
 * only read, so any number of instances behave the same.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local indexes start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts" without a separate containsKey check.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTGAMES = 1;

  /**
   * Adding a layout takes four matching edits: a new index constant, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
   * InnerLayoutIdLookup. If one is left out, the lookup fails or getDataBinder returns null.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEMENU = 2;

  private static final int LAYOUT_ACTIVITYFEEDDETAILS = 3;

  private static final int LAYOUT_ACTIVITYFORWARDTRENDS = 4;

  private static final int LAYOUT_ACTIVITYGAMECENTER = 5;

  private static final int LAYOUT_ACTIVITYGAMEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLOCATION = 7;

  private static final int LAYOUT_ACTIVITYQRCODE = 8;

  private static final int LAYOUT_ACTIVITYREPLYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYSEARCH = 10;

  private static final int LAYOUT_ACTIVITYSENDTRENDS = 11;

  /**
   * Indexes 12 to 20 cover the fragment layouts. They are only positions in the switch below and
   * carry no meaning outside this class.
   */
  private static final int LAYOUT_FRAGMENTCIRCLE = 12;

  private static final int LAYOUT_FRAGMENTCIRCLEPRAISE = 13;

  private static final int LAYOUT_FRAGMENTDISCOVER = 14;

  private static final int LAYOUT_FRAGMENTESSAYFORWARD = 15;

  private static final int LAYOUT_FRAGMENTFOLLOW = 16;

  private static final int LAYOUT_FRAGMENTGAMES = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTNOTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTREMARK = 20;

  /**
   * Indexes 21 to 28 cover list item layouts and are handled the same way as the activity and
   * fragment ones.
   */
  private static final int LAYOUT_ITEMADDRESS = 21;

  private static final int LAYOUT_ITEMAPPOINTMENTGAMESLIST = 22;

  private static final int LAYOUT_ITEMCIRCLECOMMENT = 23;

  private static final int LAYOUT_ITEMDISCOVERGAMELISTITEM = 24;

  private static final int LAYOUT_ITEMGAMESIMGLIST = 25;

  private static final int LAYOUT_ITEMGAMESLIST = 26;

  private static final int LAYOUT_ITEMREMARK = 27;

  private static final int LAYOUT_ITEMREPLY = 28;

  private static final int LAYOUT_POPUPWINDOWMOREMENU = 29;

  /**
   * The highest index is 30, and the initial capacities of both lookup tables below match it.
   */
  private static final int LAYOUT_POPUPWINDOWREMARK = 30;

  /**
   * Keys are R.layout resource ids and values are the local indexes above. The capacity of 30
   * holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled in a static block because R.layout values are read at runtime. The switch in
    // getDataBinder therefore works on the constant local indexes rather than on resource ids,
    // which library modules do not guarantee to be compile-time constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_games, LAYOUT_ACTIVITYAPPOINTMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_menu, LAYOUT_ACTIVITYCIRCLEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_details, LAYOUT_ACTIVITYFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_trends, LAYOUT_ACTIVITYFORWARDTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_center, LAYOUT_ACTIVITYGAMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_details, LAYOUT_ACTIVITYGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply_details, LAYOUT_ACTIVITYREPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_trends, LAYOUT_ACTIVITYSENDTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_praise, LAYOUT_FRAGMENTCIRCLEPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_essayforward, LAYOUT_FRAGMENTESSAYFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_login, LAYOUT_FRAGMENTNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remark, LAYOUT_FRAGMENTREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_games_list, LAYOUT_ITEMAPPOINTMENTGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_comment, LAYOUT_ITEMCIRCLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_gamelist_item, LAYOUT_ITEMDISCOVERGAMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_games_img_list, LAYOUT_ITEMGAMESIMGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_games_list, LAYOUT_ITEMGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remark, LAYOUT_ITEMREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_more_menu, LAYOUT_POPUPWINDOWMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_remark, LAYOUT_POPUPWINDOWREMARK);
  }

  /**
   * Returns a binding only when layoutId belongs to this module and the view's tag names exactly
   * that layout. Example: R.layout.item_reply maps to 28, the tag must be "layout/item_reply_0",
   * and the result is a new ItemReplyBindingImpl. An unknown layoutId maps to 0, skips the whole
   * block and yields null. A known layout with a wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only after the layout is known to belong here. Foreign layouts therefore
    // return null even when their view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the one root view passed in. The string it is checked against is
      // fixed per layout and must match exactly, including the "layout/" prefix and the "_0"
      // suffix.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a tag that is present but wrong
        // throws IllegalArgumentException in the cases below. Callers that catch one type will not
        // catch the other.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 30 has a case, so any nonzero index from the lookup lands in a case.
      // Each case either returns a new binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMENTGAMES: {
          // equals is called on the literal, not on the tag, so a tag that is not a String fails
          // the comparison and reaches the IllegalArgumentException rather than a cast error.
          if ("layout/activity_appointment_games_0".equals(tag)) {
            return new ActivityAppointmentGamesBindingImpl(component, view);
          }
          // The message carries the received tag. For example, a view whose tag is
          // "layout/fragment_home_0" passed with the activity_appointment_games id would report
          // that string, showing which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_appointment_games is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEMENU: {
          if ("layout/activity_circle_menu_0".equals(tag)) {
            return new ActivityCircleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDDETAILS: {
          if ("layout/activity_feed_details_0".equals(tag)) {
            return new ActivityFeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORWARDTRENDS: {
          if ("layout/activity_forward_trends_0".equals(tag)) {
            return new ActivityForwardTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forward_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECENTER: {
          if ("layout/activity_game_center_0".equals(tag)) {
            return new ActivityGameCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAILS: {
          if ("layout/activity_game_details_0".equals(tag)) {
            return new ActivityGameDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLYDETAILS: {
          if ("layout/activity_reply_details_0".equals(tag)) {
            return new ActivityReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDTRENDS: {
          if ("layout/activity_send_trends_0".equals(tag)) {
            return new ActivitySendTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_trends is invalid. Received: " + tag);
        }
        // The fragment cases from here on follow the same check-then-construct rule, each with its
        // own expected tag literal.
        case  LAYOUT_FRAGMENTCIRCLE: {
          if ("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEPRAISE: {
          if ("layout/fragment_circle_praise_0".equals(tag)) {
            return new FragmentCirclePraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSAYFORWARD: {
          if ("layout/fragment_essayforward_0".equals(tag)) {
            return new FragmentEssayforwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essayforward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMES: {
          if ("layout/fragment_games_0".equals(tag)) {
            return new FragmentGamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTLOGIN: {
          if ("layout/fragment_not_login_0".equals(tag)) {
            return new FragmentNotLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMARK: {
          if ("layout/fragment_remark_0".equals(tag)) {
            return new FragmentRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remark is invalid. Received: " + tag);
        }
        // The list item cases are checked the same way. A recycled item view still has to carry
        // its own layout's tag.
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTGAMESLIST: {
          if ("layout/item_appointment_games_list_0".equals(tag)) {
            return new ItemAppointmentGamesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_games_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLECOMMENT: {
          if ("layout/item_circle_comment_0".equals(tag)) {
            return new ItemCircleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERGAMELISTITEM: {
          if ("layout/item_discover_gamelist_item_0".equals(tag)) {
            return new ItemDiscoverGamelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_gamelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESIMGLIST: {
          if ("layout/item_games_img_list_0".equals(tag)) {
            return new ItemGamesImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_games_img_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESLIST: {
          if ("layout/item_games_list_0".equals(tag)) {
            return new ItemGamesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_games_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMARK: {
          if ("layout/item_remark_0".equals(tag)) {
            return new ItemRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if ("layout/item_reply_0".equals(tag)) {
            return new ItemReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        // The two popup layouts close the switch. Each new binding is built from the component and
        // the view that were passed in.
        case  LAYOUT_POPUPWINDOWMOREMENU: {
          if ("layout/popupwindow_more_menu_0".equals(tag)) {
            return new PopupwindowMoreMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_more_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWREMARK: {
          if ("layout/popupwindow_remark_0".equals(tag)) {
            return new PopupwindowRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_remark is invalid. Received: " + tag);
        }
      }
    }
    // Because every index has a case, this is reached only when the layout id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The array form returns null for a null or empty array before any lookup. For a known layout it
   * only requires that views[0] has a tag and throws if it does not. No case here builds a binding
   * from several root views, so the return value is null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first element of the array is inspected; the other views are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the inverse of the tag check in getDataBinder.
   * Example: "layout/fragment_home_0" returns R.layout.fragment_home. A null tag returns 0 without
   * touching the map, and so does an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers. The null test before unboxing keeps an unknown tag from
    // raising a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id in InnerBrLookup and returns its name, or null when the id is outside 0
   * to 6. Example: 3 returns "gameBean" and 7 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, so callers may modify the result.
   * Its capacity of 4 equals the number of entries added, and the entries come back in the order
   * they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sp.helper.common.DataBinderMapperImpl());
    result.add(new com.sp.provider.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Java initializes it only on its first use, so this table is built the
   * first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // The ids are consecutive from 0 to 6 and the names are in sorted order, with "_all" first.
      // A new name fits into this order and shifts the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "gameBean");
      sKeys.put(4, "location");
      sKeys.put(5, "presenter");
      sKeys.put(6, "titleText");
    }
  }

  /**
   * A second lazily initialized holder, built on the first getLayoutId call. Its keys are exactly
   * the tag literals that getDataBinder compares against, and its values are the same resource ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A resource id from getLayoutId therefore reaches
   * the same switch case in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // The fully qualified R is the same class as the unqualified R used in the outer static
      // block, since this class is in package com.sp.helper.circle.
      sKeys.put("layout/activity_appointment_games_0", com.sp.helper.circle.R.layout.activity_appointment_games);
      sKeys.put("layout/activity_circle_menu_0", com.sp.helper.circle.R.layout.activity_circle_menu);
      sKeys.put("layout/activity_feed_details_0", com.sp.helper.circle.R.layout.activity_feed_details);
      sKeys.put("layout/activity_forward_trends_0", com.sp.helper.circle.R.layout.activity_forward_trends);
      sKeys.put("layout/activity_game_center_0", com.sp.helper.circle.R.layout.activity_game_center);
      sKeys.put("layout/activity_game_details_0", com.sp.helper.circle.R.layout.activity_game_details);
      sKeys.put("layout/activity_location_0", com.sp.helper.circle.R.layout.activity_location);
      sKeys.put("layout/activity_qrcode_0", com.sp.helper.circle.R.layout.activity_qrcode);
      sKeys.put("layout/activity_reply_details_0", com.sp.helper.circle.R.layout.activity_reply_details);
      sKeys.put("layout/activity_search_0", com.sp.helper.circle.R.layout.activity_search);
      sKeys.put("layout/activity_send_trends_0", com.sp.helper.circle.R.layout.activity_send_trends);
      sKeys.put("layout/fragment_circle_0", com.sp.helper.circle.R.layout.fragment_circle);
      sKeys.put("layout/fragment_circle_praise_0", com.sp.helper.circle.R.layout.fragment_circle_praise);
      sKeys.put("layout/fragment_discover_0", com.sp.helper.circle.R.layout.fragment_discover);
      sKeys.put("layout/fragment_essayforward_0", com.sp.helper.circle.R.layout.fragment_essayforward);
      sKeys.put("layout/fragment_follow_0", com.sp.helper.circle.R.layout.fragment_follow);
      sKeys.put("layout/fragment_games_0", com.sp.helper.circle.R.layout.fragment_games);
      sKeys.put("layout/fragment_home_0", com.sp.helper.circle.R.layout.fragment_home);
      sKeys.put("layout/fragment_not_login_0", com.sp.helper.circle.R.layout.fragment_not_login);
      sKeys.put("layout/fragment_remark_0", com.sp.helper.circle.R.layout.fragment_remark);
      // The item and popup tags from here to the end must stay identical to the case literals in
      // getDataBinder. If one side changes alone, getLayoutId and getDataBinder stop agreeing for
      // that layout.
      sKeys.put("layout/item_address_0", com.sp.helper.circle.R.layout.item_address);
      sKeys.put("layout/item_appointment_games_list_0", com.sp.helper.circle.R.layout.item_appointment_games_list);
      sKeys.put("layout/item_circle_comment_0", com.sp.helper.circle.R.layout.item_circle_comment);
      sKeys.put("layout/item_discover_gamelist_item_0", com.sp.helper.circle.R.layout.item_discover_gamelist_item);
      sKeys.put("layout/item_games_img_list_0", com.sp.helper.circle.R.layout.item_games_img_list);
      sKeys.put("layout/item_games_list_0", com.sp.helper.circle.R.layout.item_games_list);
      sKeys.put("layout/item_remark_0", com.sp.helper.circle.R.layout.item_remark);
      sKeys.put("layout/item_reply_0", com.sp.helper.circle.R.layout.item_reply);
      sKeys.put("layout/popupwindow_more_menu_0", com.sp.helper.circle.R.layout.popupwindow_more_menu);
      sKeys.put("layout/popupwindow_remark_0", com.sp.helper.circle.R.layout.popupwindow_remark);
    }
  }
}
