/*
 * Gives typed access to the views of fragment_notification_detail: two text views, a WebView, an
 * image, a progress bar and the included toolbar binding. Static factories inflate the layout or
 * wrap a root that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component overloads, which call inflateInternal
 * or bind with R.layout.fragment_notification_detail. The returned instance is built through the
 * protected constructor, which stores each reference once.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_notification_detail. Each field is set once in the
 * constructor.
 */
public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final WebView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * The parameter order differs from the slot order: the Impl passes date from slot 4, detail from
   * 5, image from 2, name from 3, progress from 6 and the toolbar from 1.
   */
  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, WebView detail, ImageView image, TextView name, ProgressBar progress,
      ViewToolBarBinding toolBar) {
    // _localFieldCount is the number of observed fields the base class tracks; the Impl passes 1
    // for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.detail = detail;
    this.image = image;
    this.name = name;
    this.progress = progress;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that takes a component, with the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }

  public static FragmentNotificationDetailBinding bind(@NonNull View view) {
    // Forwards with the default DataBindingUtil component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_notification_detail for the cast to hold.
    return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }
}
