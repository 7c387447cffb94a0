/*
 * Gives typed, non-null access to the id-bearing views of the fragment_security_form layout and to
 * its nested toolbar binding. The fields fall into LinearLayout case rows, CheckBoxes with some
 * TextViewWithFont labels, ConstraintLayout form sections beside mainTitle headings, and EditText
 * inputs such as name, officePhone, emailText and preEvent. There are also image, video and remove
 * views for photo and video items, and a RelativeLayout named sendBtn. The constructor only stores
 * views a subclass has already found and cast. The static inflate and bind factories create or
 * attach an instance through ViewDataBinding, and the simpler overloads supply DataBindingUtil's
 * default component.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;
import com.mivino.tafa.helper.customviews.TextViewWithFont;

public abstract class FragmentSecurityFormBinding extends ViewDataBinding {
  /**
   * There are nine case LinearLayouts: case1 to case8 and case10.
   */
  @NonNull
  public final LinearLayout case1;

  @NonNull
  public final LinearLayout case10;

  @NonNull
  public final LinearLayout case2;

  @NonNull
  public final LinearLayout case3;

  @NonNull
  public final LinearLayout case4;

  @NonNull
  public final LinearLayout case5;

  @NonNull
  public final LinearLayout case6;

  @NonNull
  public final LinearLayout case7;

  @NonNull
  public final LinearLayout case8;

  /**
   * Only check2 and check3 have matching TextViewWithFont label fields, check2Tv and check3Tv;
   * check1 and check4 have none.
   */
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final TextViewWithFont check2Tv;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final TextViewWithFont check3Tv;

  @NonNull
  public final CheckBox check4;

  /**
   * date is the one plain TextView, while the other text labels use the custom TextViewWithFont.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final EditText emailText;

  /**
   * The form sections are form1 to form5 and form7, each paired by suffix with a mainTitle field,
   * where form1 pairs with the unsuffixed mainTitle.
   */
  @NonNull
  public final ConstraintLayout form1;

  @NonNull
  public final ConstraintLayout form2;

  @NonNull
  public final ConstraintLayout form3;

  @NonNull
  public final ConstraintLayout form4;

  @NonNull
  public final ConstraintLayout form5;

  @NonNull
  public final ConstraintLayout form7;

  /**
   * mainContainer is a LinearLayout held separately from the ConstraintLayout form sections.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextViewWithFont mainTitle;

  @NonNull
  public final TextViewWithFont mainTitle2;

  @NonNull
  public final TextViewWithFont mainTitle3;

  @NonNull
  public final TextViewWithFont mainTitle4;

  @NonNull
  public final TextViewWithFont mainTitle5;

  @NonNull
  public final TextViewWithFont mainTitle7;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText officePhone;

  @NonNull
  public final EditText personalPhone;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText position;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final RelativeLayout postItemPhoto;

  @NonNull
  public final RelativeLayout postItemVideo;

  @NonNull
  public final ImageView postRemove;

  @NonNull
  public final VideoView postVideo;

  @NonNull
  public final ImageView postVideoRemove;

  @NonNull
  public final EditText preEvent;

  @NonNull
  public final TextViewWithFont selectPhotoBtn;

  @NonNull
  public final TextViewWithFont selectVideoBtn;

  @NonNull
  public final RelativeLayout sendBtn;

  @NonNull
  public final EditText threeBoxED;

  /**
   * The included toolbar is a nested binding, and its views are fields of ViewToolBarBinding.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  @NonNull
  public final EditText unit;

  /**
   * The 47 views plus the toolbar binding arrive in the same order as the field declarations.
   * Because many share a type, such as the nine EditTexts and nine case LinearLayouts, a swapped
   * argument compiles and silently binds the wrong view.
   */
  protected FragmentSecurityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout case1, LinearLayout case10, LinearLayout case2, LinearLayout case3,
      LinearLayout case4, LinearLayout case5, LinearLayout case6, LinearLayout case7,
      LinearLayout case8, CheckBox check1, CheckBox check2, TextViewWithFont check2Tv,
      CheckBox check3, TextViewWithFont check3Tv, CheckBox check4, TextView date, EditText emailText,
      ConstraintLayout form1, ConstraintLayout form2, ConstraintLayout form3, ConstraintLayout form4,
      ConstraintLayout form5, ConstraintLayout form7, LinearLayout mainContainer,
      TextViewWithFont mainTitle, TextViewWithFont mainTitle2, TextViewWithFont mainTitle3,
      TextViewWithFont mainTitle4, TextViewWithFont mainTitle5, TextViewWithFont mainTitle7,
      EditText name, EditText officePhone, EditText personalPhone, EditText phoneNumber,
      EditText position, ImageView postImage, RelativeLayout postItemPhoto,
      RelativeLayout postItemVideo, ImageView postRemove, VideoView postVideo,
      ImageView postVideoRemove, EditText preEvent, TextViewWithFont selectPhotoBtn,
      TextViewWithFont selectVideoBtn, RelativeLayout sendBtn, EditText threeBoxED,
      ViewToolBarBinding toolBar, EditText unit) {
    // _localFieldCount comes from the subclass and sizes the set of fields this binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.case1 = case1;
    this.case10 = case10;
    this.case2 = case2;
    this.case3 = case3;
    this.case4 = case4;
    this.case5 = case5;
    this.case6 = case6;
    this.case7 = case7;
    this.case8 = case8;
    this.check1 = check1;
    this.check2 = check2;
    this.check2Tv = check2Tv;
    this.check3 = check3;
    this.check3Tv = check3Tv;
    this.check4 = check4;
    this.date = date;
    this.emailText = emailText;
    this.form1 = form1;
    this.form2 = form2;
    this.form3 = form3;
    this.form4 = form4;
    this.form5 = form5;
    this.form7 = form7;
    this.mainContainer = mainContainer;
    this.mainTitle = mainTitle;
    this.mainTitle2 = mainTitle2;
    this.mainTitle3 = mainTitle3;
    this.mainTitle4 = mainTitle4;
    this.mainTitle5 = mainTitle5;
    this.mainTitle7 = mainTitle7;
    this.name = name;
    this.officePhone = officePhone;
    this.personalPhone = personalPhone;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.postImage = postImage;
    this.postItemPhoto = postItemPhoto;
    this.postItemVideo = postItemVideo;
    this.postRemove = postRemove;
    this.postVideo = postVideo;
    this.postVideoRemove = postVideoRemove;
    this.preEvent = preEvent;
    this.selectPhotoBtn = selectPhotoBtn;
    this.selectVideoBtn = selectVideoBtn;
    this.sendBtn = sendBtn;
    this.threeBoxED = threeBoxED;
    this.toolBar = toolBar;
    this.unit = unit;
  }

  @NonNull
  public static FragmentSecurityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_security_form under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentSecurityFormBinding>inflateInternal(inflater, R.layout.fragment_security_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned binding's root view
    // itself.
    return ViewDataBinding.<FragmentSecurityFormBinding>inflateInternal(inflater, R.layout.fragment_security_form, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentSecurityFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_security_form.
    return (FragmentSecurityFormBinding)bind(component, view, R.layout.fragment_security_form);
  }
}
