/*
 * Binding for the fragment_route_map_detail layout, whose only typed view is the included toolbar.
 * Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this
 * layout id, and the overloads without a component use DataBindingUtil's default one.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_route_map_detail. Each field is set once in the
 * constructor.
 */
public abstract class FragmentRouteMapDetailBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar; the screen reaches the toolbar's views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  protected FragmentRouteMapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentRouteMapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteMapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteMapDetailBinding>inflateInternal(inflater, R.layout.fragment_route_map_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteMapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached and the caller must
    // add it to a parent.
    return ViewDataBinding.<FragmentRouteMapDetailBinding>inflateInternal(inflater, R.layout.fragment_route_map_detail, null, false, component);
  }

  public static FragmentRouteMapDetailBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below fails if the view was not
    // inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteMapDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_route_map_detail for the cast to hold.
    return (FragmentRouteMapDetailBinding)bind(component, view, R.layout.fragment_route_map_detail);
  }
}
