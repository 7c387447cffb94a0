/*
 * Binds the fragment_second_hand layout: a progress bar, a recycler list inside a swipe-to-refresh
 * container, and the included toolbar's binding. Every inflate and bind variant ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_second_hand, so the data binding
 * library picks the binding from that layout id. The variants without a component argument pass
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_second_hand. Each field is set once in the
 * constructor.
 */
public abstract class FragmentSecondHandBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar seconHandPB;

  @NonNull
  public final RecyclerView seconHandRV;

  /**
   * The recycler list sits inside this container, so a pull gesture on the list reaches the
   * refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout seconHandSRL;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields the subclass
   * tracks, passed on to ViewDataBinding.
   */
  protected FragmentSecondHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar seconHandPB, RecyclerView seconHandRV, SwipeRefreshLayout seconHandSRL,
      ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seconHandPB = seconHandPB;
    this.seconHandRV = seconHandRV;
    this.seconHandSRL = seconHandSRL;
    this.toolBar = toolBar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component carries any custom binding adapters; a null component uses none.
    return ViewDataBinding.<FragmentSecondHandBinding>inflateInternal(inflater, R.layout.fragment_second_hand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentSecondHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondHandBinding>inflateInternal(inflater, R.layout.fragment_second_hand, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  public static FragmentSecondHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_second_hand for the cast to hold.
    return (FragmentSecondHandBinding)bind(component, view, R.layout.fragment_second_hand);
  }
}
