/*
 * Binding for the fragment_likes layout, giving typed access to its progress bar, list and
 * toolbar. Every static inflate or bind route ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_likes, which builds the concrete binding and hands the found views to the
 * protected constructor. The overloads without a component fill in DataBindingUtil's default
 * component.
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
 * Holds one final reference per view of fragment_likes. Each field is set once in the
 * constructor.
 */
public abstract class FragmentLikesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar postWallPB;

  @NonNull
  public final RecyclerView postwallRV;

  /**
   * A binding of its own for the included toolbar layout, so the toolbar's views are reached
   * through toolBar rather than directly.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  protected FragmentLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar postWallPB, RecyclerView postwallRV, ViewToolBarBinding toolBar) {
    // The base class records the component and the root first; the view fields are final, so this
    // constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.postWallPB = postWallPB;
    this.postwallRV = postwallRV;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies the layout params.
    return ViewDataBinding.<FragmentLikesBinding>inflateInternal(inflater, R.layout.fragment_likes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLikesBinding>inflateInternal(inflater, R.layout.fragment_likes, null, false, component);
  }

  public static FragmentLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_likes for the cast to hold.
    return (FragmentLikesBinding)bind(component, view, R.layout.fragment_likes);
  }
}
