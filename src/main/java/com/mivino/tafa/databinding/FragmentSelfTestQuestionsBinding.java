/*
 * Binds fragment_self_test_questions: a text view and a recycler list inside a LinearLayout, a
 * second text view, a progress bar and the included toolbar's binding. All inflate and bind
 * variants end in ViewDataBinding with R.layout.fragment_self_test_questions; the ones without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_self_test_questions, the self-test quiz: the
 * question text and its choices. Each field is set once in the constructor.
 */
public abstract class FragmentSelfTestQuestionsBinding extends ViewDataBinding {
  /**
   * Sits outside selfTestQuestionsLL in the layout's slot table, so it can be shown while that
   * container is hidden.
   */
  @NonNull
  public final TextView messageTV;

  @NonNull
  public final ProgressBar selfTestPB;

  /**
   * Holds selfTestQuestionsTV and selfTestQuestionsRV, so its visibility governs both.
   */
  @NonNull
  public final LinearLayout selfTestQuestionsLL;

  @NonNull
  public final RecyclerView selfTestQuestionsRV;

  @NonNull
  public final TextView selfTestQuestionsTV;

  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Subclasses supply the views they found; each field is final, so the references cannot change
   * after this.
   */
  protected FragmentSelfTestQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTV, ProgressBar selfTestPB, LinearLayout selfTestQuestionsLL,
      RecyclerView selfTestQuestionsRV, TextView selfTestQuestionsTV, ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTV = messageTV;
    this.selfTestPB = selfTestPB;
    this.selfTestQuestionsLL = selfTestQuestionsLL;
    this.selfTestQuestionsRV = selfTestQuestionsRV;
    this.selfTestQuestionsTV = selfTestQuestionsTV;
    this.toolBar = toolBar;
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentSelfTestQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfTestQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfTestQuestionsBinding>inflateInternal(inflater, R.layout.fragment_self_test_questions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the root later.
   */
  @NonNull
  public static FragmentSelfTestQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfTestQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfTestQuestionsBinding>inflateInternal(inflater, R.layout.fragment_self_test_questions, null, false, component);
  }

  /**
   * Wraps a view inflated earlier rather than creating a new one.
   */
  public static FragmentSelfTestQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root of this layout, whose binding the library resolves from the
   * layout id.
   */
  @Deprecated
  public static FragmentSelfTestQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfTestQuestionsBinding)bind(component, view, R.layout.fragment_self_test_questions);
  }
}
