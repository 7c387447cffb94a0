/*
 * Gives typed access to the views of fragment_add_secon_hand: three EditText entries, a TextView,
 * a ViewPager with a PageIndicatorView, and the binding of an included toolbar layout. Static
 * factories either inflate the layout or bind a root that already exists, and each ends in the
 * library's inflateInternal or bind with R.layout.fragment_add_secon_hand. The generated subclass
 * finds the views and the toolbar binding and hands them over through the protected constructor,
 * which only assigns them.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.R;
import com.rd.PageIndicatorView;

/**
 * Holds one final reference per view of fragment_add_secon_hand. Each field is set once in the
 * constructor.
 */
public abstract class FragmentAddSeconHandBinding extends ViewDataBinding {
  @NonNull
  public final EditText descriptionET;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final EditText priceET;

  @NonNull
  public final TextView publishTV;

  @NonNull
  public final ViewPager seconHandPager;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * The subclass passes 1 as _localFieldCount so the toolbar binding can be observed. The argument
   * order must match the subclass's casts, because three parameters share the EditText type and a
   * mix-up among them would still compile.
   */
  protected FragmentAddSeconHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descriptionET, EditText nameET, PageIndicatorView pageIndicator, EditText priceET,
      TextView publishTV, ViewPager seconHandPager, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionET = descriptionET;
    this.nameET = nameET;
    this.pageIndicator = pageIndicator;
    this.priceET = priceET;
    this.publishTV = publishTV;
    this.seconHandPager = seconHandPager;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentAddSeconHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSeconHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSeconHandBinding>inflateInternal(inflater, R.layout.fragment_add_secon_hand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSeconHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSeconHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentAddSeconHandBinding>inflateInternal(inflater, R.layout.fragment_add_secon_hand, null, false, component);
  }

  public static FragmentAddSeconHandBinding bind(@NonNull View view) {
    // Binds an existing root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSeconHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_add_secon_hand for the cast to hold.
    return (FragmentAddSeconHandBinding)bind(component, view, R.layout.fragment_add_secon_hand);
  }
}
