/*
 * Data binding base for the chat search screen: it holds the action bar, the search input and the
 * result list, plus a presenter variable. Its static factories inflate
 * R.layout.activity_chat_search, or bind an existing view of it, and return the subclass that the
 * data binding runtime creates. Variants without a component argument use DataBindingUtil's
 * default component.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.SearchPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityChatSearchBinding extends ViewDataBinding {
  /**
   * Action bar taken from the action_bar id, assigned once in the constructor.
   */
  @NonNull
  public final BoxActionBar actionBar;

  /**
   * Search text field taken from the et_search id.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * List for the search results, taken from the rv_search_result id.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Bindable presenter that the subclass's setPresenter writes; it stays null until set.
   */
  @Bindable
  protected SearchPresenter mPresenter;

  protected ActivityChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, EditText etSearch, RecyclerView rvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.rvSearchResult = rvSearchResult;
  }

  public abstract void setPresenter(@Nullable SearchPresenter presenter);

  @Nullable
  public SearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments keep their LayoutInflater.inflate meaning and are passed
    // on with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSearchBinding>inflateInternal(inflater, R.layout.activity_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSearchBinding>inflateInternal(inflater, R.layout.activity_chat_search, null, false, component);
  }

  /**
   * Binds to a view of the search layout that is already inflated and casts the result to this
   * type.
   */
  public static ActivityChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatSearchBinding)bind(component, view, R.layout.activity_chat_search);
  }
}
