/*
 * Resolves this module's 22 binding layouts in two directions: from a layout resource id plus root
 * view to a generated binding object, and from a root-view tag string back to the resource id.
 * getDataBinder maps the resource id to a private ordinal through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag against the one expected string and constructs the matching BindingImpl.
 * getLayoutId uses InnerLayoutIdLookup to turn a tag into a resource id, and convertBrIdToString
 * turns a variable id into its name. All tables are static, filled once by static initializers and
 * only read afterwards. Ids and tags it does not know give null or 0 rather than an exception.
 */
package com.sp.helper.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.databinding.ActivityAboutSpboxBindingImpl;
import com.sp.helper.mine.databinding.ActivityAccountSecurityBindingImpl;
import com.sp.helper.mine.databinding.ActivityCertificationBindingImpl;
import com.sp.helper.mine.databinding.ActivityDowaloadCenterBindingImpl;
import com.sp.helper.mine.databinding.ActivityEditNicknameBindingImpl;
import com.sp.helper.mine.databinding.ActivityEditPersonalBindingImpl;
import com.sp.helper.mine.databinding.ActivityFollowAndFansBindingImpl;
import com.sp.helper.mine.databinding.ActivityMeSettingBindingImpl;
import com.sp.helper.mine.databinding.ActivityModifyPasswordBindingImpl;
import com.sp.helper.mine.databinding.ActivityMyCollectionBindingImpl;
import com.sp.helper.mine.databinding.ActivityPersonalDetailsBindingImpl;
import com.sp.helper.mine.databinding.ActivityRemarksBindingImpl;
import com.sp.helper.mine.databinding.ActivitySignatureBindingImpl;
import com.sp.helper.mine.databinding.FragmentAlbumBindingImpl;
import com.sp.helper.mine.databinding.FragmentForwardBindingImpl;
import com.sp.helper.mine.databinding.FragmentMeBindingImpl;
import com.sp.helper.mine.databinding.FragmentMyFansBindingImpl;
import com.sp.helper.mine.databinding.FragmentMyFollowBindingImpl;
import com.sp.helper.mine.databinding.FragmentMyPraiseBindingImpl;
import com.sp.helper.mine.databinding.ItemAlbumBindingImpl;
import com.sp.helper.mine.databinding.ItemMyFansBindingImpl;
import com.sp.helper.mine.databinding.ItemMyFollowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private ordinals run from 1 to 22, one per layout, and serve as switch labels. They start
   * at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean a layout this
   * mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYABOUTSPBOX = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYDOWALOADCENTER = 4;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 5;

  private static final int LAYOUT_ACTIVITYEDITPERSONAL = 6;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFANS = 7;

  private static final int LAYOUT_ACTIVITYMESETTING = 8;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 10;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 11;

  private static final int LAYOUT_ACTIVITYREMARKS = 12;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 13;

  private static final int LAYOUT_FRAGMENTALBUM = 14;

  private static final int LAYOUT_FRAGMENTFORWARD = 15;

  private static final int LAYOUT_FRAGMENTME = 16;

  private static final int LAYOUT_FRAGMENTMYFANS = 17;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 18;

  private static final int LAYOUT_FRAGMENTMYPRAISE = 19;

  private static final int LAYOUT_ITEMALBUM = 20;

  private static final int LAYOUT_ITEMMYFANS = 21;

  private static final int LAYOUT_ITEMMYFOLLOW = 22;

  /**
   * Maps a resource id to its ordinal, with capacity 22 matching the number of entries. A layout
   * left out of the static block makes getDataBinder return null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Routing through this table lets the switch below use the constant ordinals instead of the R
    // ids themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_spbox, LAYOUT_ACTIVITYABOUTSPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dowaload_center, LAYOUT_ACTIVITYDOWALOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_personal, LAYOUT_ACTIVITYEDITPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_and_fans, LAYOUT_ACTIVITYFOLLOWANDFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_setting, LAYOUT_ACTIVITYMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remarks, LAYOUT_ACTIVITYREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forward, LAYOUT_FRAGMENTFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fans, LAYOUT_FRAGMENTMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_praise, LAYOUT_FRAGMENTMYPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_fans, LAYOUT_ITEMMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow, LAYOUT_ITEMMYFOLLOW);
  }

  /**
   * Unknown layout ids return null. A known id with an untagged view throws RuntimeException, and
   * a tag that is not the exact expected string throws IllegalArgumentException. Otherwise it
   * returns a new binding over the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an absent key the lookup gives 0, which skips the switch and reaches the final return
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout. Each case accepts only its one string ending in _0.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTSPBOX: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/activity_about_spbox_0".equals(tag)) {
            return new ActivityAboutSpboxBindingImpl(component, view);
          }
          // Reached when a view is tagged for some other layout. The message echoes the received
          // tag to show what was found.
          throw new IllegalArgumentException("The tag for activity_about_spbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if ("layout/activity_certification_0".equals(tag)) {
            return new ActivityCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWALOADCENTER: {
          if ("layout/activity_dowaload_center_0".equals(tag)) {
            return new ActivityDowaloadCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dowaload_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPERSONAL: {
          if ("layout/activity_edit_personal_0".equals(tag)) {
            return new ActivityEditPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWANDFANS: {
          if ("layout/activity_follow_and_fans_0".equals(tag)) {
            return new ActivityFollowAndFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_and_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESETTING: {
          if ("layout/activity_me_setting_0".equals(tag)) {
            return new ActivityMeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if ("layout/activity_personal_details_0".equals(tag)) {
            return new ActivityPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMARKS: {
          if ("layout/activity_remarks_0".equals(tag)) {
            return new ActivityRemarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORWARD: {
          if ("layout/fragment_forward_0".equals(tag)) {
            return new FragmentForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forward is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_me looks up to ordinal 16, so this case runs. A view tagged
        // layout/fragment_me_0 then gets a new FragmentMeBindingImpl.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFANS: {
          if ("layout/fragment_my_fans_0".equals(tag)) {
            return new FragmentMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFOLLOW: {
          if ("layout/fragment_my_follow_0".equals(tag)) {
            return new FragmentMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPRAISE: {
          if ("layout/fragment_my_praise_0".equals(tag)) {
            return new FragmentMyPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFANS: {
          if ("layout/item_my_fans_0".equals(tag)) {
            return new ItemMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_fans is invalid. Received: " + tag);
        }
        // This is the highest ordinal, 22. A new layout needs a new constant, a lookup entry, a
        // case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_ITEMMYFOLLOW: {
          if ("layout/item_my_follow_0".equals(tag)) {
            return new ItemMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_follow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids. Every ordinal from 1 to 22 has a case, and each case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null. For a known
   * layout it only checks that the first view is tagged, and no case here builds a binding, so the
   * result is null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag string gives back its layout resource id, so
   * layout/item_album_0 yields R.layout.item_album. A null tag or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and this check returns 0 in that case instead of
    // unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a variable id up in InnerBrLookup. SparseArray.get returns null for any id not in the
   * table, such as 9 or a negative id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding a fresh instance of each of four other mappers, so those modules'
   * layouts can be resolved alongside these. The capacity of 4 matches the number of entries
   * added.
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
   * Maps a variable id to its name for the nine names this table holds, numbered 0 to 8 in ASCII
   * order. The numbering belongs to this table: id 1 here is DownLoadCenterPresenter. Being a
   * nested class, its array is filled only when the class is first used.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine entries added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "DownLoadCenterPresenter");
      sKeys.put(2, "MyCollectionPresenter");
      sKeys.put(3, "bean");
      sKeys.put(4, "click");
      sKeys.put(5, "meBean");
      sKeys.put(6, "presenter");
      sKeys.put(7, "titleText");
      sKeys.put(8, "userBean");
    }
  }

  /**
   * Maps a tag to its layout resource id. The keys are the same strings getDataBinder compares
   * against, so renaming a layout means changing both places. Class-initialization rules fill this
   * map on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The qualified com.sp.helper.mine.R used here is the same class as the short R used above,
      // since that file's package is com.sp.helper.mine.
      sKeys.put("layout/activity_about_spbox_0", com.sp.helper.mine.R.layout.activity_about_spbox);
      sKeys.put("layout/activity_account_security_0", com.sp.helper.mine.R.layout.activity_account_security);
      sKeys.put("layout/activity_certification_0", com.sp.helper.mine.R.layout.activity_certification);
      sKeys.put("layout/activity_dowaload_center_0", com.sp.helper.mine.R.layout.activity_dowaload_center);
      sKeys.put("layout/activity_edit_nickname_0", com.sp.helper.mine.R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_edit_personal_0", com.sp.helper.mine.R.layout.activity_edit_personal);
      sKeys.put("layout/activity_follow_and_fans_0", com.sp.helper.mine.R.layout.activity_follow_and_fans);
      sKeys.put("layout/activity_me_setting_0", com.sp.helper.mine.R.layout.activity_me_setting);
      sKeys.put("layout/activity_modify_password_0", com.sp.helper.mine.R.layout.activity_modify_password);
      sKeys.put("layout/activity_my_collection_0", com.sp.helper.mine.R.layout.activity_my_collection);
      sKeys.put("layout/activity_personal_details_0", com.sp.helper.mine.R.layout.activity_personal_details);
      sKeys.put("layout/activity_remarks_0", com.sp.helper.mine.R.layout.activity_remarks);
      sKeys.put("layout/activity_signature_0", com.sp.helper.mine.R.layout.activity_signature);
      sKeys.put("layout/fragment_album_0", com.sp.helper.mine.R.layout.fragment_album);
      sKeys.put("layout/fragment_forward_0", com.sp.helper.mine.R.layout.fragment_forward);
      sKeys.put("layout/fragment_me_0", com.sp.helper.mine.R.layout.fragment_me);
      sKeys.put("layout/fragment_my_fans_0", com.sp.helper.mine.R.layout.fragment_my_fans);
      sKeys.put("layout/fragment_my_follow_0", com.sp.helper.mine.R.layout.fragment_my_follow);
      sKeys.put("layout/fragment_my_praise_0", com.sp.helper.mine.R.layout.fragment_my_praise);
      sKeys.put("layout/item_album_0", com.sp.helper.mine.R.layout.item_album);
      sKeys.put("layout/item_my_fans_0", com.sp.helper.mine.R.layout.item_my_fans);
      // The last entry pairs with the highest ordinal, so this map and INTERNAL_LAYOUT_ID_LOOKUP
      // cover the same 22 layouts.
      sKeys.put("layout/item_my_follow_0", com.sp.helper.mine.R.layout.item_my_follow);
    }
  }
}
