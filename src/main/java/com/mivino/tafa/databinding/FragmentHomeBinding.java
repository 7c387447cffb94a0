/*
 * Gives typed access to the views of the fragment_home layout and offers static factories that
 * either inflate that layout or wrap a view tree that is already inflated. Each overload without a
 * component forwards to the matching component overload with
 * DataBindingUtil.getDefaultComponent(). The component overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home. The instance they return is
 * built through the protected constructor, which stores each reference once.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_home, the home screen: header, background and
 * footer images, the version label and the included module pager. Each field is set once in the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footerImageIV;

  @NonNull
  public final ImageView headerImageIV;

  @NonNull
  public final ImageView homeImageIV;

  /**
   * This is the binding of the included module layout, not a View, so its views are reached
   * through this object.
   */
  @NonNull
  public final HomeModuleLoyoutBinding homeLoyout;

  @NonNull
  public final TextView versiyonCode;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the Impl passes 1 so
   * that the included binding can be observed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView footerImageIV, ImageView headerImageIV, ImageView homeImageIV,
      HomeModuleLoyoutBinding homeLoyout, TextView versiyonCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerImageIV = footerImageIV;
    this.headerImageIV = headerImageIV;
    this.homeImageIV = homeImageIV;
    this.homeLoyout = homeLoyout;
    this.versiyonCode = versiyonCode;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root, no parent
    // layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by layout id, so the cast holds only when view is the root of an
    // inflated fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
