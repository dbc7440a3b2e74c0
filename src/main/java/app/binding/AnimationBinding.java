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
 * and a RecyclerView. itemInclude is a nested binding.
 */
public final class AnimationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final FrameLayout bottomFrame;

  public final ConstraintLayout footerLayout;

  public final FrameLayout middleFrame;

  public final ConstraintLayout headerLayout;

  public final NativeLayoutBinding itemInclude;

  public final ImageView leftImage;

  public final RecyclerView recyclerView;

  public final ImageView rightImage;

  public final FrameLayout topFrame;

  /**
   * footerLayout comes second here although it is declared later. The three frames share one type
   * and the two images another, so swaps compile.
   */
  public AnimationBinding(ConstraintLayout rootView, ConstraintLayout footerLayout,
      LottieAnimationView animation, FrameLayout bottomFrame, FrameLayout middleFrame,
      FrameLayout topFrame, ImageView leftImage, ImageView rightImage,
      ConstraintLayout headerLayout, NativeLayoutBinding itemInclude,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.animation = animation;
    this.bottomFrame = bottomFrame;
    this.middleFrame = middleFrame;
    this.topFrame = topFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.headerLayout = headerLayout;
    this.itemInclude = itemInclude;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
