package app.binding;

import android.view.View;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Holds the loading screen's views: a LinearProgressIndicator, a LottieAnimationView, an action
 * button and a message text. firstItem and secondItem are nested bindings, and nothing here checks
 * any field for null.
 */
public final class LoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final NativeLayoutBinding firstItem;

  public final NativeLayoutBinding secondItem;

  public final ConstraintLayout overlayLayout;

  public final ConstraintLayout statusLayout;

  public final LinearProgressIndicator progress;

  public final O0_2 leftItem;

  public final O0_2 rightItem;

  public final LottieAnimationView animation;

  public final MaterialButton actionButton;

  public final MaterialTextView messageText;

  /**
   * Eight ConstraintLayout parameters are told apart only by position. overlayLayout and
   * statusLayout come after the button and the animation, not beside the other layouts.
   */
  public LoadingBinding(ConstraintLayout rootView, ConstraintLayout actionLayout,
      ConstraintLayout bodyLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout, O0_2 leftItem,
      O0_2 rightItem, MaterialButton actionButton, LottieAnimationView animation,
      ConstraintLayout overlayLayout, ConstraintLayout statusLayout,
      NativeLayoutBinding firstItem, NativeLayoutBinding secondItem,
      LinearProgressIndicator progress, MaterialTextView messageText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.actionButton = actionButton;
    this.animation = animation;
    this.overlayLayout = overlayLayout;
    this.statusLayout = statusLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.progress = progress;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
