/*
 * Exposes typed handles to a LinearLayout, a TextView, a ProgressBar, a PageIndicatorView, a
 * ViewPager and the toolbar binding, plus the static ways to create them. Every inflate path ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_education_detail, and every bind path
 * ends in the protected bind for that layout. The component defaults to
 * DataBindingUtil.getDefaultComponent(). FragmentEducationDetailBindingImpl hands the located
 * views to the protected constructor.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.R;
import com.rd.PageIndicatorView;

/**
 * Holds one final reference per view of fragment_education_detail, one education content item: the
 * image pager, its indicator and the description. Each field is set once in the constructor.
 */
public abstract class FragmentEducationDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ProgressBar educationPB;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager seconHandPager;

  /**
   * Binding of the included toolbar layout; reach its views through its fields.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * FragmentEducationDetailBindingImpl calls this with views cast from slots 2 to 6 and the
   * toolbar from slot 1.
   */
  protected FragmentEducationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLL, TextView contentTV, ProgressBar educationPB,
      PageIndicatorView pageIndicator, ViewPager seconHandPager, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLL = containerLL;
    this.contentTV = contentTV;
    this.educationPB = educationPB;
    this.pageIndicator = pageIndicator;
    this.seconHandPager = seconHandPager;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters, and the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationDetailBinding>inflateInternal(inflater, R.layout.fragment_education_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root layout parameters go unresolved until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationDetailBinding>inflateInternal(inflater, R.layout.fragment_education_detail, null, false, component);
  }

  public static FragmentEducationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEducationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of fragment_education_detail.
    return (FragmentEducationDetailBinding)bind(component, view, R.layout.fragment_education_detail);
  }
}
