/*
 * Gives typed access to the views of fragment_notifications: a progress bar, a RecyclerView and
 * the included toolbar binding. Static factories inflate the layout or wrap a root that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component overloads, which call inflateInternal or bind with R.layout.fragment_notifications.
 * The returned instance sets each final reference once through the protected constructor.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_notifications. Each field is set once in the
 * constructor.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar notificationPB;

  @NonNull
  public final RecyclerView notificationRV;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * The Impl fills these parameters from its slots: notificationPB from 3, notificationRV from 2
   * and the toolbar from 1.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar notificationPB, RecyclerView notificationRV, ViewToolBarBinding toolBar) {
    // _localFieldCount is the number of observed fields the base class tracks; the Impl passes 1
    // for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationPB = notificationPB;
    this.notificationRV = notificationRV;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    // Forwards with the default DataBindingUtil component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_notifications for the cast to hold.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
