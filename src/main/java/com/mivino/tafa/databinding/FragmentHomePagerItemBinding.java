/*
 * Gives typed access to the table of fragment_home_pager_item and offers static factories that
 * inflate that layout or wrap a root that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component overloads. Those overloads call
 * inflateInternal or bind with R.layout.fragment_home_pager_item.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_home_pager_item, one page of the home menu. Each
 * field is set once in the constructor.
 */
public abstract class FragmentHomePagerItemBinding extends ViewDataBinding {
  /**
   * The table is also the root view, because the Impl reads it from slot 0.
   */
  @NonNull
  public final TableLayout table;

  /**
   * The Impl passes a _localFieldCount of 0, because nothing is observed in this layout.
   */
  protected FragmentHomePagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
  }

  @NonNull
  public static FragmentHomePagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the table is added to root; with a null root, no parent layout params
    // are applied.
    return ViewDataBinding.<FragmentHomePagerItemBinding>inflateInternal(inflater, R.layout.fragment_home_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the table comes back unattached.
    return ViewDataBinding.<FragmentHomePagerItemBinding>inflateInternal(inflater, R.layout.fragment_home_pager_item, null, false, component);
  }

  public static FragmentHomePagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_home_pager_item.
    return (FragmentHomePagerItemBinding)bind(component, view, R.layout.fragment_home_pager_item);
  }
}
