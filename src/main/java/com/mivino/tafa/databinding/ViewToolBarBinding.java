/*
 * Gives typed access to the views of the view_tool_bar layout: a back icon, a title, an add icon,
 * a centering icon, a question page label, and a container holding correct and fail counts with
 * their images. The inflate overloads create the layout and bind to it, while bind attaches to a
 * view that is already inflated. The overloads without a component pass the default binding
 * component to their deprecated counterparts. Each field is set once in the constructor by a
 * subclass that has already located the views.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mivino.com.utility.view.text.TextViewWithBoldFont;

import com.mivino.tafa.R;

public abstract class ViewToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView centeringIcon;

  @NonNull
  public final TextViewWithBoldFont correctCount;

  @NonNull
  public final ImageView correctCountImage;

  @NonNull
  public final ConstraintLayout countContainer;

  @NonNull
  public final TextViewWithBoldFont failCount;

  @NonNull
  public final ImageView failCountImage;

  @NonNull
  public final TextView questionPageTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * _localFieldCount goes unchanged to the base class. The views arrive already found, so the
   * constructor only stores them in the final fields.
   */
  protected ViewToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIV, ImageView backIV, ImageView centeringIcon, TextViewWithBoldFont correctCount,
      ImageView correctCountImage, ConstraintLayout countContainer,
      TextViewWithBoldFont failCount, ImageView failCountImage, TextView questionPageTV,
      TextView titleTV, RelativeLayout viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIV = addIV;
    this.backIV = backIV;
    this.centeringIcon = centeringIcon;
    this.correctCount = correctCount;
    this.correctCountImage = correctCountImage;
    this.countContainer = countContainer;
    this.failCount = failCount;
    this.failCountImage = failCountImage;
    this.questionPageTV = questionPageTV;
    this.titleTV = titleTV;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, if any, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_tool_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_tool_bar, adding it to root only when attachToRoot is
    // true, and returns the binding created for the new view.
    return ViewDataBinding.<ViewToolBarBinding>inflateInternal(inflater, R.layout.view_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_tool_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ViewToolBarBinding>inflateInternal(inflater, R.layout.view_tool_bar, null, false, component);
  }

  public static ViewToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_tool_bar, since the base lookup picks
    // the binding class by that layout id.
    return (ViewToolBarBinding)bind(component, view, R.layout.view_tool_bar);
  }
}
