package app.core;

import android.view.View;

/**
 * Holds a small include's root and two views, merged; kind tells which: 4 an onboarding page
 * (image, text button), 5 the remote-config page (frame, title), 6 the slide timer (progress bar,
 * text).
 */
public final class ButtonBar {
  public final int kind;

  public final Object root;

  public final Object firstView;

  public final Object secondView;

  /** As a media period's extractor holder: its container reader and input (null once released). */
  public Object extractor;

  public Object input;

  public ButtonBar(View root, View firstView, View secondView, int kind) {
    this.kind = kind;
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /** The timer's progress bar (kind 6). */
  public Object getProgressBar() {
    return firstView;
  }

  /** The timer's text (kind 6). */
  public Object getTimerText() {
    return secondView;
  }

  /** The remote-config page's title (kind 5). */
  public Object getTitleText() {
    return secondView;
  }
}
