/*
 * Exposes typed handles to a RecyclerView, a ProgressBar and the toolbar binding, along with
 * static factories. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_education_list, and the bind overloads end in the protected bind for that
 * layout. DataBindingUtil.getDefaultComponent() is used when no component is given.
 * FragmentEducationListBindingImpl passes the mapped views to the protected constructor.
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
 * Holds one final reference per view of fragment_education_list, the file list of one education
 * category. Each field is set once in the constructor.
 */
public abstract class FragmentEducationListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar educationPB;

  @NonNull
  public final RecyclerView educationRV;

  /**
   * Binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Views come from FragmentEducationListBindingImpl: educationPB from slot 3, educationRV from
   * slot 2, and toolBar from slot 1.
   */
  protected FragmentEducationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar educationPB, RecyclerView educationRV, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.educationPB = educationPB;
    this.educationRV = educationRV;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationListBinding>inflateInternal(inflater, R.layout.fragment_education_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached.
    return ViewDataBinding.<FragmentEducationListBinding>inflateInternal(inflater, R.layout.fragment_education_list, null, false, component);
  }

  public static FragmentEducationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEducationListBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of fragment_education_list.
    return (FragmentEducationListBinding)bind(component, view, R.layout.fragment_education_list);
  }
}
