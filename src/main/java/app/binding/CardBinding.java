/*
 * Wraps a card layout's root, two frames and a title text in final fields, along with an int
 * variant that getRoot switches on but that yields the same view for every value.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  /**
   * Set once in the constructor, which accepts any int; getRoot maps every value, 0 or not, to
   * rootView.
   */
  public final int variant;

  public final ConstraintLayout rootView;

  public final FrameLayout bottomFrame;

  public final TextView titleText;

  public final FrameLayout topFrame;

  public CardBinding(ConstraintLayout rootView, FrameLayout bottomFrame, FrameLayout topFrame,
      TextView titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    // Every variant uses the same root view.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
