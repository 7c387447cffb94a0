/*
 * Binds home_module_loyout: a ViewPager and the PageIndicatorView below it. The inflate and bind
 * variants end in ViewDataBinding with R.layout.home_module_loyout; those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.R;
import com.rd.PageIndicatorView;

/**
 * Holds one final reference per view of home_module_loyout, the home module pager and its page
 * indicator, included in fragment_home as homeLoyout. Each field is set once in the constructor.
 */
public abstract class HomeModuleLoyoutBinding extends ViewDataBinding {
  /**
   * From the com.rd page indicator library; it is a separate view from mainVP, so anything linking
   * the two is set up outside this binding.
   */
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager mainVP;

  /**
   * Called only by subclasses with the two views found in the layout.
   */
  protected HomeModuleLoyoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView indicator, ViewPager mainVP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.mainVP = mainVP;
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HomeModuleLoyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleLoyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleLoyoutBinding>inflateInternal(inflater, R.layout.home_module_loyout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for a caller that attaches the root itself.
   */
  @NonNull
  public static HomeModuleLoyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleLoyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleLoyoutBinding>inflateInternal(inflater, R.layout.home_module_loyout, null, false, component);
  }

  /**
   * Wraps a view inflated earlier without inflating again.
   */
  public static HomeModuleLoyoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for the root of this layout, since the binding is resolved from the layout id.
   */
  @Deprecated
  public static HomeModuleLoyoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeModuleLoyoutBinding)bind(component, view, R.layout.home_module_loyout);
  }
}
