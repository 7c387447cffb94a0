/*
 * Gives the audio player screen typed handles to its views and the static ways to create them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_audio, and
 * every bind overload ends in the protected bind for that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). FragmentAudioBindingImpl fills the final fields
 * through the protected constructor, so callers only read them.
 */
package com.mivino.tafa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

/**
 * Holds one final reference per view of fragment_audio, the audio player: cover, track name and
 * author, seek bar with times, and the prev, play/pause and next buttons. Each field is set once in
 * the constructor.
 */
public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView playpause;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView title;

  /**
   * A binding of the included toolbar layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final ViewToolBarBinding toolBar;

  /**
   * Takes views already located and cast by FragmentAudioBindingImpl. _localFieldCount sizes the
   * slots ViewDataBinding keeps for observed objects, and is 1 here for the toolbar.
   */
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, ImageView cover, TextView currentTime, TextView duration, ImageView next,
      ImageView playpause, ImageView prev, SeekBar seekbar, TextView title,
      ViewToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.currentTime = currentTime;
    this.duration = duration;
    this.next = next;
    this.playpause = playpause;
    this.prev = prev;
    this.seekbar = seekbar;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_audio tree.
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
