/*
 * Declares typed, non-null handles to the id-bearing views of the fragment_second_hand_detail
 * layout and to the nested toolbar binding. Callers can reach a ViewPager with its page indicator,
 * four EditTexts, a progress bar and a call bar without looking views up. The constructor only
 * stores what a subclass such as FragmentSecondHandDetailBindingImpl has already found and cast.
 * The static inflate and bind methods return an instance through ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

public abstract class FragmentSecondHandDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton call;

  @NonNull
  public final RelativeLayout callBarRL;

  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final EditText dateTV;

  @NonNull
  public final EditText descriptionTV;

  @NonNull
  public final EditText nameTV;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final EditText priceTV;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager seconHandPager;

  @NonNull
  public final TextView secondHandUsernameTV;

  /**
   * Unlike the other fields, this is the binding of the included toolbar layout rather than a
   * view, so its views are reached through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Parameters follow the field order, and the subclass passes its cast binding slots in exactly
   * this order. Because four arguments are EditTexts, reordering only one side compiles and
   * silently swaps views.
   */
  protected FragmentSecondHandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton call, RelativeLayout callBarRL, LinearLayout containerLL, EditText dateTV,
      EditText descriptionTV, EditText nameTV, PageIndicatorView pageIndicator, EditText priceTV,
      ProgressBar progress, ViewPager seconHandPager, TextView secondHandUsernameTV,
      ViewToolBarBinding toolBar) {
    // _localFieldCount comes from the subclass and sizes the set of fields this binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.callBarRL = callBarRL;
    this.containerLL = containerLL;
    this.dateTV = dateTV;
    this.descriptionTV = descriptionTV;
    this.nameTV = nameTV;
    this.pageIndicator = pageIndicator;
    this.priceTV = priceTV;
    this.progress = progress;
    this.seconHandPager = seconHandPager;
    this.secondHandUsernameTV = secondHandUsernameTV;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentSecondHandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, with root and attachToRoot behaving as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSecondHandDetailBinding>inflateInternal(inflater, R.layout.fragment_second_hand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondHandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<FragmentSecondHandDetailBinding>inflateInternal(inflater, R.layout.fragment_second_hand_detail, null, false, component);
  }

  public static FragmentSecondHandDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondHandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_second_hand_detail.
    return (FragmentSecondHandDetailBinding)bind(component, view, R.layout.fragment_second_hand_detail);
  }
}
