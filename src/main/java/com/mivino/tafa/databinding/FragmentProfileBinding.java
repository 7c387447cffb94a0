/*
 * Gives typed access to the views of fragment_profile. These are six EditText fields, a TextView,
 * a CircleImageView, a progress bar, a container LinearLayout, and the binding of the included
 * toolbar layout. The inflate overloads create the tree from R.layout.fragment_profile through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that exists already. Overloads
 * without a component pass the default component. The protected constructor stores the views a
 * subclass has located.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per view of fragment_profile. Each field is set once in the
 * constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText companyET;

  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final EditText descriptionET;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final EditText phoneET;

  /**
   * Declared as an EditText, not a TextView; casts and listeners must use that type.
   */
  @NonNull
  public final EditText positionTV;

  /**
   * Round image view type from the de.hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView profileCIV;

  @NonNull
  public final ProgressBar profilePB;

  @NonNull
  public final EditText sicilET;

  /**
   * This is the binding of the included toolbar layout, not a View. Reach its views through it.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  @NonNull
  public final TextView updateTV;

  /**
   * Parameters come in alphabetical order of field name; the subclass casts each from its own slot
   * of the bindings array.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText companyET, LinearLayout containerLL, EditText descriptionET, EditText nameET,
      EditText phoneET, EditText positionTV, CircleImageView profileCIV, ProgressBar profilePB,
      EditText sicilET, ViewToolBarBinding toolBar, TextView updateTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyET = companyET;
    this.containerLL = containerLL;
    this.descriptionET = descriptionET;
    this.nameET = nameET;
    this.phoneET = phoneET;
    this.positionTV = positionTV;
    this.profileCIV = profileCIV;
    this.profilePB = profilePB;
    this.sicilET = sicilET;
    this.toolBar = toolBar;
    this.updateTV = updateTV;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the deprecated overload that
    // inflates R.layout.fragment_profile.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_profile for the cast to hold.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
