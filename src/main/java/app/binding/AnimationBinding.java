package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Holds the animated screen's views: a LottieAnimationView, three FrameLayout slots, two images
 * and a RecyclerView. nativeLayout is a nested binding.
 */
public final class AnimationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final FrameLayout bottomFrame;

  public final ConstraintLayout adsContainer;

  public final FrameLayout middleFrame;

  public final ConstraintLayout nativeContainer;

  public final NativeLayoutBinding nativeLayout;

  public final ImageView backButton;

  public final RecyclerView recyclerView;

  public final ImageView doneButton;

  public final FrameLayout loadingView;

  /**
   * adsContainer comes second here although it is declared later. The three frames share one type
   * and the two images another, so swaps compile.
   */
  public AnimationBinding(ConstraintLayout rootView, ConstraintLayout adsContainer,
      LottieAnimationView animation, FrameLayout bottomFrame, FrameLayout middleFrame,
      FrameLayout loadingView, ImageView backButton, ImageView doneButton,
      ConstraintLayout nativeContainer, NativeLayoutBinding nativeLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.animation = animation;
    this.bottomFrame = bottomFrame;
    this.middleFrame = middleFrame;
    this.loadingView = loadingView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.nativeContainer = nativeContainer;
    this.nativeLayout = nativeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
