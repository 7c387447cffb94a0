/*
 * Gives typed handles to a RecyclerView, a ProgressBar, an EditText, two LinearLayouts and the
 * toolbar binding, plus static factories. Inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_comments, and bind overloads end in the protected bind for that layout.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given.
 * FragmentCommentsBindingImpl passes the located views to the protected constructor, which stores
 * them once.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_comments. Each field is set once in the
 * constructor.
 */
public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar commentPB;

  @NonNull
  public final RecyclerView commentRV;

  @NonNull
  public final EditText sendCommentET;

  @NonNull
  public final LinearLayout sendCommentLL;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * The views arrive already cast in slot order from FragmentCommentsBindingImpl. _localFieldCount
   * goes to ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, ProgressBar commentPB, RecyclerView commentRV,
      EditText sendCommentET, LinearLayout sendCommentLL, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.commentPB = commentPB;
    this.commentRV = commentRV;
    this.sendCommentET = sendCommentET;
    this.sendCommentLL = sendCommentLL;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_comments for the cast to hold.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
