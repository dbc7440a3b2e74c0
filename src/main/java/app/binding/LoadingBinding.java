/*
 * Builds the splash layout's binding. inflate turns the layout into a view tree, finds each child
 * by id and hands them to the constructor in its parameter order, and the constructor only copies
 * them into public fields. getRoot then returns the same root view that inflate created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrilio.allvideodownloaderxenstudio.R;
import common.NativeLayoutBinding;

/**
 * Holds the loading screen's views: a LinearProgressIndicator, a LottieAnimationView, an action
 * button and a message text. nativeLayout and nativeLayoutBottom are nested bindings, and nothing here checks
 * any field for null.
 */
public final class LoadingBinding implements ViewBinding {
  /**
   * The same object inflate created as the top of the tree, and the one getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainer;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout bannerContainer;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout loadingContainer;

  public final NativeLayoutBinding nativeLayout;

  public final NativeLayoutBinding nativeLayoutBottom;

  public final ConstraintLayout nativeContainer;

  public final ConstraintLayout nativeContainerBottom;

  public final LinearProgressIndicator progress;

  public final O0_2 bannerLayout;

  public final O0_2 bannerLayoutBottom;

  public final LottieAnimationView animation;

  public final MaterialButton actionButton;

  public final MaterialTextView messageText;

  /**
   * Eight ConstraintLayout parameters are told apart only by position. nativeContainer and
   * nativeContainerBottom come after the button and the animation, not beside the other layouts.
   */
  public LoadingBinding(ConstraintLayout rootView, ConstraintLayout adsContainer,
      ConstraintLayout adsContainerBottom, ConstraintLayout bannerContainer,
      ConstraintLayout bannerContainerBottom, ConstraintLayout loadingContainer, O0_2 bannerLayout,
      O0_2 bannerLayoutBottom, MaterialButton actionButton, LottieAnimationView animation,
      ConstraintLayout nativeContainer, ConstraintLayout nativeContainerBottom,
      NativeLayoutBinding nativeLayout, NativeLayoutBinding nativeLayoutBottom,
      LinearProgressIndicator progress, MaterialTextView messageText) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsContainerBottom = adsContainerBottom;
    this.bannerContainer = bannerContainer;
    this.bannerContainerBottom = bannerContainerBottom;
    this.loadingContainer = loadingContainer;
    this.bannerLayout = bannerLayout;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.actionButton = actionButton;
    this.animation = animation;
    this.nativeContainer = nativeContainer;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeLayout = nativeLayout;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.progress = progress;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Arguments are evaluated left to right, so the root's cast to ConstraintLayout runs first. If
   * the layout's root is another type, it fails with ClassCastException before any child lookup.
   * Each later argument uses the id that matches its parameter's name, and that is the only guard
   * against swapping the eight ConstraintLayout slots.
   */
  public static LoadingBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached and the root's own
    // layout parameters are not resolved against any parent; whoever uses getRoot must add it to a
    // window or container.
    View view = inflater.inflate(R.layout.activity_splash, null, false);
    // findChildViewById gives null for an id not found under view, and the casts let that null
    // through, so a missing view becomes a null field. O0_2.d and NativeLayoutBinding.bind receive
    // whatever the lookup returned, null included.
    return new LoadingBinding((ConstraintLayout) view,
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adsContainer),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adsContainerBottom),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bannerContainer),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bannerContainerBottom),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loadingContainer),
        O0_2.d(ViewBindings.findChildViewById(view, R.id.bannerLayout)),
        O0_2.d(ViewBindings.findChildViewById(view, R.id.bannerLayoutBottom)),
        (MaterialButton) ViewBindings.findChildViewById(view, R.id.actionButton),
        (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.nativeContainer),
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.nativeContainerBottom),
        NativeLayoutBinding.bind(ViewBindings.findChildViewById(view, R.id.nativeLayout)),
        NativeLayoutBinding.bind(ViewBindings.findChildViewById(view, R.id.nativeLayoutBottom)),
        (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress),
        (MaterialTextView) ViewBindings.findChildViewById(view, R.id.messageText));
  }
}
