/*
 * Gives typed access to the views of fragment_route: a progress bar, a RecyclerView, a
 * SwipeRefreshLayout, and the binding of the included toolbar layout. The inflate methods create
 * the tree from R.layout.fragment_route. The bind methods wrap a tree that already exists.
 * Overloads without a component pass the default one on. The constructor only stores views handed
 * in by a subclass.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_route. Each field is set once in the
 * constructor.
 */
public abstract class FragmentRouteBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar routePB;

  @NonNull
  public final RecyclerView routeRV;

  @NonNull
  public final SwipeRefreshLayout routeSRL;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Arguments are in alphabetical order of field name; the subclass picks each one from its
   * bindings slot.
   */
  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar routePB, RecyclerView routeRV, SwipeRefreshLayout routeSRL,
      ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routePB = routePB;
    this.routeRV = routeRV;
    this.routeSRL = routeSRL;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component; the deprecated four-argument overload inflates
    // fragment_route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root to a
    // container.
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, null, false, component);
  }

  public static FragmentRouteBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_route for the cast to hold.
    return (FragmentRouteBinding)bind(component, view, R.layout.fragment_route);
  }
}
