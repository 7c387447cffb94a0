/*
 * Gives typed access to the views of fragment_add_post, which are four plain views plus the
 * binding of an included toolbar layout. Static factories inflate the layout or bind a root that
 * is already inflated, and each ends in the library's inflateInternal or bind with
 * R.layout.fragment_add_post. The generated subclass locates every view, obtains the toolbar
 * binding and passes them all through the protected constructor, which only assigns them.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_add_post. Each field is set once in the
 * constructor.
 */
public abstract class FragmentAddPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMediaButton;

  @NonNull
  public final EditText sendPostET;

  @NonNull
  public final LinearLayout sendPostLL;

  @NonNull
  public final ImageView shareIV;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * The subclass passes 1 as _localFieldCount, leaving room to observe the toolbar binding. The
   * parameter order here must match the casts in the subclass.
   */
  protected FragmentAddPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMediaButton, EditText sendPostET, LinearLayout sendPostLL, ImageView shareIV,
      ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaButton = addMediaButton;
    this.sendPostET = sendPostET;
    this.sendPostLL = sendPostLL;
    this.shareIV = shareIV;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPostBinding>inflateInternal(inflater, R.layout.fragment_add_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root is returned detached, without parent layout params.
    return ViewDataBinding.<FragmentAddPostBinding>inflateInternal(inflater, R.layout.fragment_add_post, null, false, component);
  }

  public static FragmentAddPostBinding bind(@NonNull View view) {
    // Wraps an existing root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_add_post for the cast to hold.
    return (FragmentAddPostBinding)bind(component, view, R.layout.fragment_add_post);
  }
}
