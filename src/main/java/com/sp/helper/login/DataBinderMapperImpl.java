/*
 * Turns the login module's five layout ids into their binding classes after checking the root
 * view's tag, and turns layout tags back into layout ids. getDataBinder maps the resource id to a
 * small local id, switches on it, and compares the exact tag string before it builds the Impl.
 * getLayoutId and convertBrIdToString are plain table lookups, and collectDependencies names four
 * other mappers.
 */
package com.sp.helper.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.databinding.ActivityBindingPhoneBindingImpl;
import com.sp.helper.login.databinding.ActivityLoginBindingImpl;
import com.sp.helper.login.databinding.ActivityRegisterBindingImpl;
import com.sp.helper.login.databinding.ActivitySyAccountAuthBindingImpl;
import com.sp.helper.login.databinding.FragmentLatelyLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class maps the login module's layout resource ids to their binding classes. Layouts it does
 * not know get null, so the mappers from collectDependencies can be asked instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 marks a
   * layout as not this module's.
   */
  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYREGISTER = 3;

  private static final int LAYOUT_ACTIVITYSYACCOUNTAUTH = 4;

  private static final int LAYOUT_FRAGMENTLATELYLOGIN = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Keys are R.layout ids. These five entries are the only layouts the switch below handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sy_account_auth, LAYOUT_ACTIVITYSYACCOUNTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lately_login, LAYOUT_FRAGMENTLATELYLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // e.g. R.layout.activity_login maps to 2, so a root tagged "layout/activity_login_0" becomes
    // an ActivityLoginBindingImpl. Any other id maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws here rather than falling back to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          // Only the exact tag passes; any other tag for this layout throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYACCOUNTAUTH: {
          if ("layout/activity_sy_account_auth_0".equals(tag)) {
            return new ActivitySyAccountAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sy_account_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATELYLOGIN: {
          if ("layout/fragment_lately_login_0".equals(tag)) {
            return new FragmentLatelyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lately_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the five layouts has a case here, so a known id with a tagged first view still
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
    // e.g. "layout/activity_register_0" gives R.layout.activity_register. An unknown tag misses
    // the map and gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 ("_all") and 16 ("presenter", matching BR.presenter) are stored; other ids such as 7
    // return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added: two library mappers plus the common and provider
    // module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sp.helper.common.DataBinderMapperImpl());
    result.add(new com.sp.provider.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(16, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_binding_phone_0", com.sp.helper.login.R.layout.activity_binding_phone);
      sKeys.put("layout/activity_login_0", com.sp.helper.login.R.layout.activity_login);
      sKeys.put("layout/activity_register_0", com.sp.helper.login.R.layout.activity_register);
      sKeys.put("layout/activity_sy_account_auth_0", com.sp.helper.login.R.layout.activity_sy_account_auth);
      sKeys.put("layout/fragment_lately_login_0", com.sp.helper.login.R.layout.fragment_lately_login);
    }
  }
}
