/*
 * Gives typed access to the two views of activity_sms_login and offers static factories that
 * either inflate the layout or wrap a root that is already inflated. All of them end in the
 * library's inflateInternal or bind with R.layout.activity_sms_login. The generated subclass finds
 * the views and hands them to the protected constructor, so a caller only receives a complete
 * instance.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of activity_sms_login, the SMS code screen: the code entry and
 * its confirm button. Each field is set once in the constructor.
 */
public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTV;

  @NonNull
  public final EditText passwordET;

  /**
   * Only the subclass calls this, after locating both views. It passes 0 as _localFieldCount
   * because nothing in the layout is observed.
   */
  protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTV, EditText passwordET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTV = loginTV;
    this.passwordET = passwordET;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsLoginBinding>inflateInternal(inflater, R.layout.activity_sms_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no parent layout params and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivitySmsLoginBinding>inflateInternal(inflater, R.layout.activity_sms_login, null, false, component);
  }

  public static ActivitySmsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_sms_login tree for this cast to succeed.
    return (ActivitySmsLoginBinding)bind(component, view, R.layout.activity_sms_login);
  }
}
