/*
 * Wraps activity_zoom_second_hand in a binding that holds no view fields. Static factories either
 * inflate the layout or bind to a root that already exists. All paths end in the library's
 * inflateInternal or bind with R.layout.activity_zoom_second_hand, and the generated subclass
 * calls the protected constructor.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Binding for activity_zoom_second_hand, the full-screen image pager. ZoomActivitySecondHand looks
 * its views up by id, so no view is exposed here.
 */
public abstract class ActivityZoomSecondHandBinding extends ViewDataBinding {
  /**
   * Only _localFieldCount reaches the base class, and the subclass passes 0.
   */
  protected ActivityZoomSecondHandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityZoomSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZoomSecondHandBinding>inflateInternal(inflater, R.layout.activity_zoom_second_hand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZoomSecondHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityZoomSecondHandBinding>inflateInternal(inflater, R.layout.activity_zoom_second_hand, null, false, component);
  }

  public static ActivityZoomSecondHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZoomSecondHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_zoom_second_hand tree.
    return (ActivityZoomSecondHandBinding)bind(component, view, R.layout.activity_zoom_second_hand);
  }
}
