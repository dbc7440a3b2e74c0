/*
 * Holds the views of a PIN keypad screen: one text field, ten digit keys, two enter images, a
 * forgot-PIN text, and a top and a bottom ad area. The class finds nothing itself. Its public
 * constructor only stores the references it is handed, and getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Views of the PIN entry keypad (layout fragment_pin_entry), built by PinEntryFragment.onCreateView.
 */
public final class MainLazyInitializer implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout adsContainerTop;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout bannerContainerTop;

  /**
   * Each ad area pairs a banner container with its O0_2 layout and a native container with its
   * NativeLayoutBinding, once for the top and once for the bottom, inside that side's ads
   * container.
   */
  public final O0_2 bannerLayoutBottom;

  public final O0_2 bannerLayoutTop;

  public final ImageView ivEnter;

  public final ImageView ivEnterLogin;

  public final ConstraintLayout nativeContainerBottom;

  public final ConstraintLayout nativeContainerTop;

  public final NativeLayoutBinding nativeLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final EditText pinEditText;

  /**
   * The ten digit keys are told apart only by their field names; nothing in this class sets which
   * digit a key enters.
   */
  public final TextView btnNumber0;

  public final TextView btnNumber1;

  public final TextView btnNumber2;

  public final TextView btnNumber3;

  public final TextView btnNumber4;

  public final TextView btnNumber5;

  public final TextView btnNumber6;

  public final TextView btnNumber7;

  public final TextView btnNumber8;

  public final TextView btnNumber9;

  public final TextView tvForgotPin;

  /**
   * The twenty-five arguments bind to fields by position only. Many share a type, such as the ten
   * digit TextViews and the ConstraintLayout containers, so a swapped pair still compiles and
   * silently mislabels the views.
   */
  public MainLazyInitializer(ConstraintLayout rootView, ConstraintLayout adsContainerBottom, ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom, ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, ImageView ivEnter, ImageView ivEnterLogin, ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, EditText pinEditText, TextView btnNumber0, TextView btnNumber1, TextView btnNumber2, TextView btnNumber3, TextView btnNumber4, TextView btnNumber5, TextView btnNumber6, TextView btnNumber7, TextView btnNumber8, TextView btnNumber9, TextView tvForgotPin) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerContainerTop = bannerContainerTop;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.bannerLayoutTop = bannerLayoutTop;
    this.ivEnter = ivEnter;
    this.ivEnterLogin = ivEnterLogin;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeContainerTop = nativeContainerTop;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.nativeLayoutTop = nativeLayoutTop;
    this.pinEditText = pinEditText;
    this.btnNumber0 = btnNumber0;
    this.btnNumber1 = btnNumber1;
    this.btnNumber2 = btnNumber2;
    this.btnNumber3 = btnNumber3;
    this.btnNumber4 = btnNumber4;
    this.btnNumber5 = btnNumber5;
    this.btnNumber6 = btnNumber6;
    this.btnNumber7 = btnNumber7;
    this.btnNumber8 = btnNumber8;
    this.btnNumber9 = btnNumber9;
    this.tvForgotPin = tvForgotPin;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
