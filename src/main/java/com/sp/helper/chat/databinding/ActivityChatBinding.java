/*
 * Data binding base for the chat activity layout: it holds the chat layout view and a presenter
 * variable. Its static factories inflate R.layout.activity_chat, or bind an existing view of it,
 * and return the concrete subclass that the data binding runtime creates. Variants without a
 * component argument delegate to DataBindingUtil's default component.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ChatPresenter;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The view with the chat_layout id, assigned once in the constructor from the mapped bindings.
   */
  @NonNull
  public final ChatLayout chatLayout;

  /**
   * Bindable presenter: the subclass writes it in setPresenter and getPresenter reads it back; it
   * stays null until set.
   */
  @Bindable
  protected ChatPresenter mPresenter;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  public abstract void setPresenter(@Nullable ChatPresenter presenter);

  @Nullable
  public ChatPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The root and attachToRoot arguments are passed on to inflation with the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated and casts the result to this type.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
