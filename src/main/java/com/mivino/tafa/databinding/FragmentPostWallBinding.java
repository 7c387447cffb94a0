/*
 * Gives typed access to the views of fragment_post_wall: a floating action button, a LinearLayout,
 * a progress bar, a RecyclerView, a SwipeRefreshLayout, and the binding of the included toolbar
 * layout. The inflate methods create a new tree from that layout through
 * ViewDataBinding.inflateInternal. The bind methods wrap a tree that is already inflated.
 * Overloads without a component supply the default one and delegate to the deprecated overloads.
 * The protected constructor only stores the views a subclass passes in.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one final reference per view of fragment_post_wall. Each field is set once in the
 * constructor.
 */
public abstract class FragmentPostWallBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddPost;

  @NonNull
  public final LinearLayout fabAddPostLL;

  @NonNull
  public final ProgressBar postWallPB;

  @NonNull
  public final RecyclerView postwallRV;

  @NonNull
  public final SwipeRefreshLayout postwallSRL;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  protected FragmentPostWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddPost, LinearLayout fabAddPostLL, ProgressBar postWallPB,
      RecyclerView postwallRV, SwipeRefreshLayout postwallSRL, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddPost = fabAddPost;
    this.fabAddPostLL = fabAddPostLL;
    this.postWallPB = postWallPB;
    this.postwallRV = postwallRV;
    this.postwallSRL = postwallSRL;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentPostWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one; the deprecated
    // four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_post_wall and returns the binding for its root;
    // with attachToRoot true, the root is also added to the given parent.
    return ViewDataBinding.<FragmentPostWallBinding>inflateInternal(inflater, R.layout.fragment_post_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentPostWallBinding>inflateInternal(inflater, R.layout.fragment_post_wall, null, false, component);
  }

  public static FragmentPostWallBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_post_wall for the cast to hold.
    return (FragmentPostWallBinding)bind(component, view, R.layout.fragment_post_wall);
  }
}
