/*
 * Exposes a RelativeLayout container, a ProgressBar and the toolbar binding, plus static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_education_categories, and each bind overload ends in the protected bind for
 * that layout. DataBindingUtil.getDefaultComponent() is used when no component is passed.
 * FragmentEducationCategoriesBindingImpl supplies the views to the protected constructor.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_education_categories, the education category tree.
 * Each field is set once in the constructor.
 */
public abstract class FragmentEducationCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerRL;

  @NonNull
  public final ProgressBar educationPB;

  /**
   * Binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Called from FragmentEducationCategoriesBindingImpl with views cast from their mapped slots;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentEducationCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerRL, ProgressBar educationPB, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRL = containerRL;
    this.educationPB = educationPB;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationCategoriesBinding>inflateInternal(inflater, R.layout.fragment_education_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationCategoriesBinding>inflateInternal(inflater, R.layout.fragment_education_categories, null, false, component);
  }

  public static FragmentEducationCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEducationCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_education_categories for this cast to hold.
    return (FragmentEducationCategoriesBinding)bind(component, view, R.layout.fragment_education_categories);
  }
}
