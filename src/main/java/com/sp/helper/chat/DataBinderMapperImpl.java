/*
 * Maps the chat module's layout resources to their binding classes and back. getDataBinder turns
 * an R.layout id into a local number from 1 to 24 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId runs the other way, from that tag string to the R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies lists the
 * mappers of four other packages. All lookup tables are static, filled once in static initializers
 * and only read afterwards.
 */
package com.sp.helper.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.databinding.ActivityChatBindingImpl;
import com.sp.helper.chat.databinding.ActivityChatSearchBindingImpl;
import com.sp.helper.chat.databinding.ActivityChooseFriendBindingImpl;
import com.sp.helper.chat.databinding.ActivityCommentBindingImpl;
import com.sp.helper.chat.databinding.ActivityContactFriendProfileBindingImpl;
import com.sp.helper.chat.databinding.ActivityForMeBindingImpl;
import com.sp.helper.chat.databinding.ActivityFriendsSearchBindingImpl;
import com.sp.helper.chat.databinding.ActivityLikeMeBindingImpl;
import com.sp.helper.chat.databinding.ActivityMaillistBindingImpl;
import com.sp.helper.chat.databinding.ActivityRegisterSuccessBindingImpl;
import com.sp.helper.chat.databinding.ActivitySystemMsgBindingImpl;
import com.sp.helper.chat.databinding.FragmentFollowMeBindingImpl;
import com.sp.helper.chat.databinding.FragmentFriendsBindingImpl;
import com.sp.helper.chat.databinding.FragmentMeFollowBindingImpl;
import com.sp.helper.chat.databinding.FragmentMutualAttentionBindingImpl;
import com.sp.helper.chat.databinding.ItemChatCommentBindingImpl;
import com.sp.helper.chat.databinding.ItemFollowMeBindingImpl;
import com.sp.helper.chat.databinding.ItemForMeBindingImpl;
import com.sp.helper.chat.databinding.ItemFriendPraiseBindingImpl;
import com.sp.helper.chat.databinding.ItemLikeMeBindingImpl;
import com.sp.helper.chat.databinding.ItemMeFollowBindingImpl;
import com.sp.helper.chat.databinding.ItemMutualAttentionBindingImpl;
import com.sp.helper.chat.databinding.ItemNimRecentContactListBindingImpl;
import com.sp.helper.chat.databinding.ItemPopwinDescTopMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 24 with no gaps and none is 0. This matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCHATSEARCH = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEFRIEND = 3;

  private static final int LAYOUT_ACTIVITYCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYCONTACTFRIENDPROFILE = 5;

  private static final int LAYOUT_ACTIVITYFORME = 6;

  private static final int LAYOUT_ACTIVITYFRIENDSSEARCH = 7;

  private static final int LAYOUT_ACTIVITYLIKEME = 8;

  private static final int LAYOUT_ACTIVITYMAILLIST = 9;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYSYSTEMMSG = 11;

  private static final int LAYOUT_FRAGMENTFOLLOWME = 12;

  private static final int LAYOUT_FRAGMENTFRIENDS = 13;

  private static final int LAYOUT_FRAGMENTMEFOLLOW = 14;

  private static final int LAYOUT_FRAGMENTMUTUALATTENTION = 15;

  private static final int LAYOUT_ITEMCHATCOMMENT = 16;

  private static final int LAYOUT_ITEMFOLLOWME = 17;

  private static final int LAYOUT_ITEMFORME = 18;

  private static final int LAYOUT_ITEMFRIENDPRAISE = 19;

  private static final int LAYOUT_ITEMLIKEME = 20;

  private static final int LAYOUT_ITEMMEFOLLOW = 21;

  private static final int LAYOUT_ITEMMUTUALATTENTION = 22;

  private static final int LAYOUT_ITEMNIMRECENTCONTACTLIST = 23;

  /**
   * 24 is the highest local number and the count of layouts in both lookup tables. A new layout
   * needs a constant here, an entry in each table and a case in getDataBinder, or one of the
   * lookups will miss it.
   */
  private static final int LAYOUT_ITEMPOPWINDESCTOPMENU = 24;

  /**
   * Keyed by R.layout resource id, valued by the local number above; the initial capacity of 24
   * matches the puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each R.layout id put here also appears, through its tag string, in InnerLayoutIdLookup, so
    // getDataBinder and getLayoutId cover the same 24 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_search, LAYOUT_ACTIVITYCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_friend, LAYOUT_ACTIVITYCHOOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_friend_profile, LAYOUT_ACTIVITYCONTACTFRIENDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_me, LAYOUT_ACTIVITYFORME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_search, LAYOUT_ACTIVITYFRIENDSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_me, LAYOUT_ACTIVITYLIKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maillist, LAYOUT_ACTIVITYMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_msg, LAYOUT_ACTIVITYSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_me, LAYOUT_FRAGMENTFOLLOWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_follow, LAYOUT_FRAGMENTMEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mutual_attention, LAYOUT_FRAGMENTMUTUALATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_comment, LAYOUT_ITEMCHATCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_me, LAYOUT_ITEMFOLLOWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_me, LAYOUT_ITEMFORME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_praise, LAYOUT_ITEMFRIENDPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_me, LAYOUT_ITEMLIKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_follow, LAYOUT_ITEMMEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mutual_attention, LAYOUT_ITEMMUTUALATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nim_recent_contact_list, LAYOUT_ITEMNIMRECENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popwin_desc_top_menu, LAYOUT_ITEMPOPWINDESCTOPMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips the tag check and the switch and ends at the
    // final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view without one fails with a RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The lookup only yields 1 to 24, every one of those has a
      // case, and each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // The tag is compared with equals against a String literal, so a non-String tag, or the
          // right layout name with another suffix, falls through to the throw. For example,
          // R.layout.activity_chat maps to 1, and a root tagged "layout/activity_chat_0" gives an
          // ActivityChatBindingImpl.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag that was actually found,
          // which shows which view was passed with which layout id.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSEARCH: {
          if ("layout/activity_chat_search_0".equals(tag)) {
            return new ActivityChatSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEFRIEND: {
          if ("layout/activity_choose_friend_0".equals(tag)) {
            return new ActivityChooseFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTFRIENDPROFILE: {
          if ("layout/activity_contact_friend_profile_0".equals(tag)) {
            return new ActivityContactFriendProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_friend_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORME: {
          if ("layout/activity_for_me_0".equals(tag)) {
            return new ActivityForMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSSEARCH: {
          if ("layout/activity_friends_search_0".equals(tag)) {
            return new ActivityFriendsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEME: {
          if ("layout/activity_like_me_0".equals(tag)) {
            return new ActivityLikeMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILLIST: {
          if ("layout/activity_maillist_0".equals(tag)) {
            return new ActivityMaillistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maillist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMSG: {
          if ("layout/activity_system_msg_0".equals(tag)) {
            return new ActivitySystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same tag rule as activity layouts; the mapper draws no
        // distinction between them.
        case  LAYOUT_FRAGMENTFOLLOWME: {
          if ("layout/fragment_follow_me_0".equals(tag)) {
            return new FragmentFollowMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEFOLLOW: {
          if ("layout/fragment_me_follow_0".equals(tag)) {
            return new FragmentMeFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUTUALATTENTION: {
          if ("layout/fragment_mutual_attention_0".equals(tag)) {
            return new FragmentMutualAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mutual_attention is invalid. Received: " + tag);
        }
        // The item_* layouts start here. The check is unchanged, so an item view whose root lacks
        // the expected tag fails just like an activity root.
        case  LAYOUT_ITEMCHATCOMMENT: {
          if ("layout/item_chat_comment_0".equals(tag)) {
            return new ItemChatCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWME: {
          if ("layout/item_follow_me_0".equals(tag)) {
            return new ItemFollowMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORME: {
          if ("layout/item_for_me_0".equals(tag)) {
            return new ItemForMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDPRAISE: {
          if ("layout/item_friend_praise_0".equals(tag)) {
            return new ItemFriendPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEME: {
          if ("layout/item_like_me_0".equals(tag)) {
            return new ItemLikeMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEFOLLOW: {
          if ("layout/item_me_follow_0".equals(tag)) {
            return new ItemMeFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUTUALATTENTION: {
          if ("layout/item_mutual_attention_0".equals(tag)) {
            return new ItemMutualAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mutual_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNIMRECENTCONTACTLIST: {
          if ("layout/item_nim_recent_contact_list_0".equals(tag)) {
            return new ItemNimRecentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nim_recent_contact_list is invalid. Received: " + tag);
        }
        // AddFriendsPopWindow inflates item_popwin_desc_top_menu through DataBindingUtil and gets
        // its ItemPopwinDescTopMenuBinding from this case.
        case  LAYOUT_ITEMPOPWINDESCTOPMENU: {
          if ("layout/item_popwin_desc_top_menu_0".equals(tag)) {
            return new ItemPopwinDescTopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popwin_desc_top_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table; the null result means this mapper
    // returns no binding for the view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. A null tag throws; otherwise the
    // method still returns null, because no branch here builds a binding from several views.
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
    // A null tag returns 0 at once, the same value an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    // The null check keeps the Integer from being unboxed when the tag is missing. An unknown tag
    // gives 0, while "layout/item_like_me_0" gives R.layout.item_like_me.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id this table lacks (anything outside 0 to 13), so
    // callers get null rather than an exception. For example, 3 gives "addpresenter".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. Each call creates fresh instances instead
    // of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sp.helper.common.DataBinderMapperImpl());
    result.add(new com.sp.provider.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled only when the class is first used, on the first
   * convertBrIdToString call, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Ids in this table run from 0 to 13 in the character order of the names, with uppercase
      // names first. This numbering belongs to this table alone.
      sKeys.put(0, "_all");
      sKeys.put(1, "CommentPresenter");
      sKeys.put(2, "SystemMsgPresenter");
      sKeys.put(3, "addpresenter");
      sKeys.put(4, "bean");
      sKeys.put(5, "click");
      sKeys.put(6, "formepresenter");
      sKeys.put(7, "likemepresenter");
      sKeys.put(8, "listpresenter");
      sKeys.put(9, "mailpresenter");
      sKeys.put(10, "presenter");
      sKeys.put(11, "searchData");
      sKeys.put(12, "titleText");
      sKeys.put(13, "userBean");
    }
  }

  /**
   * Also a lazy holder, loaded on the first getLayoutId call. It inverts the tag checks in
   * getDataBinder by mapping each expected tag string to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_search_0", R.layout.activity_chat_search);
      sKeys.put("layout/activity_choose_friend_0", R.layout.activity_choose_friend);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_contact_friend_profile_0", R.layout.activity_contact_friend_profile);
      sKeys.put("layout/activity_for_me_0", R.layout.activity_for_me);
      sKeys.put("layout/activity_friends_search_0", R.layout.activity_friends_search);
      sKeys.put("layout/activity_like_me_0", R.layout.activity_like_me);
      sKeys.put("layout/activity_maillist_0", R.layout.activity_maillist);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_system_msg_0", R.layout.activity_system_msg);
      sKeys.put("layout/fragment_follow_me_0", R.layout.fragment_follow_me);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_me_follow_0", R.layout.fragment_me_follow);
      sKeys.put("layout/fragment_mutual_attention_0", R.layout.fragment_mutual_attention);
      sKeys.put("layout/item_chat_comment_0", R.layout.item_chat_comment);
      sKeys.put("layout/item_follow_me_0", R.layout.item_follow_me);
      sKeys.put("layout/item_for_me_0", R.layout.item_for_me);
      sKeys.put("layout/item_friend_praise_0", R.layout.item_friend_praise);
      sKeys.put("layout/item_like_me_0", R.layout.item_like_me);
      sKeys.put("layout/item_me_follow_0", R.layout.item_me_follow);
      sKeys.put("layout/item_mutual_attention_0", R.layout.item_mutual_attention);
      sKeys.put("layout/item_nim_recent_contact_list_0", R.layout.item_nim_recent_contact_list);
      // These keys must match the literals in getDataBinder's cases. Otherwise a tag accepted
      // there would have no layout id here, or the reverse.
      sKeys.put("layout/item_popwin_desc_top_menu_0", R.layout.item_popwin_desc_top_menu);
    }
  }
}
