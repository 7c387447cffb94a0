/*
 * Binds fragment_self_test_list: a recycler list, a progress bar and the included toolbar's
 * binding. Each inflate and bind variant ends in ViewDataBinding with
 * R.layout.fragment_self_test_list, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Holds one final reference per view of fragment_self_test_list, the self-test chapter grid. Each
 * field is set once in the constructor.
 */
public abstract class FragmentSelfTestListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar selfTestPB;

  @NonNull
  public final RecyclerView selfTestRV;

  /**
   * A binding, not a View; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Called only by subclasses, which pass the views they found and the count of fields they
   * observe.
   */
  protected FragmentSelfTestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar selfTestPB, RecyclerView selfTestRV, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selfTestPB = selfTestPB;
    this.selfTestRV = selfTestRV;
    this.toolBar = toolBar;
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentSelfTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfTestListBinding>inflateInternal(inflater, R.layout.fragment_self_test_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters are set until the view is added somewhere.
   */
  @NonNull
  public static FragmentSelfTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfTestListBinding>inflateInternal(inflater, R.layout.fragment_self_test_list, null, false, component);
  }

  public static FragmentSelfTestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of this layout, because the library resolves the
   * binding from the layout id.
   */
  @Deprecated
  public static FragmentSelfTestListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfTestListBinding)bind(component, view, R.layout.fragment_self_test_list);
  }
}
