package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;
import app.core.ButtonBar;

/**
 * Holds the profile layout's views as final fields. Nothing here checks for null, so the caller
 * must supply every view. nativeLayout is a nested binding, not a View.
 */
public final class ProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView tvTitle;

  public final ButtonBar buttonBar;

  public final ConstraintLayout adsContainer;

  public final ConstraintLayout rootNativeContainer;

  public final MaterialTextView tvSubtitle;

  public final MaterialButton btnNext;

  public final ImageView animView;

  public final ShapeableImageView ivCross;

  public final ScrollView scrollView;

  public final NativeLayoutBinding nativeLayout;

  /**
   * Parameters follow a different order from the fields. adsContainer and rootNativeContainer share a
   * type, as do tvSubtitle and tvTitle, so a swapped pair compiles unnoticed.
   */
  public ProfileBinding(ConstraintLayout rootView, ButtonBar buttonBar,
      ConstraintLayout adsContainer, ImageView animView, MaterialButton btnNext,
      ShapeableImageView ivCross, NativeLayoutBinding nativeLayout,
      ConstraintLayout rootNativeContainer, ScrollView scrollView, MaterialTextView tvSubtitle,
      MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.adsContainer = adsContainer;
    this.animView = animView;
    this.btnNext = btnNext;
    this.ivCross = ivCross;
    this.nativeLayout = nativeLayout;
    this.rootNativeContainer = rootNativeContainer;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
