/*
 * Holds the views of the PIN setup form as one fixed set. These are five text inputs, a PIN label
 * and three question labels, as many labels as there are recovery inputs. There are also a lock
 * icon, back and submit controls, a frame, and matching top and bottom ad areas. The class finds
 * nothing itself: the constructor stores the 24 views it is handed, in order, and getRoot returns
 * the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Views of the PIN setup form (layout activity_pin_setting), built by pin.PinSettingViewFactory kind 0:
 * pinInput1 the PIN, pinInput2 its confirmation, pinInput3..5 the recovery answers (email, name, phone
 * ids, the same inputs the recovery form reads).
 */
public final class PinSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout adsContainerTop;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout bannerContainerTop;

  public final O0_2 bannerLayoutBottom;

  public final O0_2 bannerLayoutTop;

  /**
   * The five inputs differ only by their number suffix, so any code that reads them must keep the
   * same input-to-meaning mapping the class comment gives.
   */
  public final EditText pinInput1;

  public final EditText pinInput2;

  public final EditText pinInput3;

  public final EditText pinInput4;

  public final EditText pinInput5;

  public final FrameLayout frameLayout;

  public final ImageView backButton;

  public final ImageView lockIcon;

  public final ConstraintLayout nativeContainerBottom;

  public final ConstraintLayout nativeContainerTop;

  /**
   * Each side's ad area pairs a banner container and its O0_2 layout with a native container and
   * its NativeLayoutBinding, once for the top and once for the bottom.
   */
  public final NativeLayoutBinding nativeLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final TextView pinLabel;

  public final TextView question1Label;

  public final TextView question2Label;

  public final TextView question3Label;

  public final TextView submitButton;

  /**
   * Arguments bind by position alone. The EditTexts, the TextViews and the ConstraintLayouts each
   * share a type, so a swapped pair compiles and silently mislabels the views.
   */
  public PinSettingBinding(ConstraintLayout rootView, ConstraintLayout adsContainerBottom, ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom, ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, EditText pinInput1, EditText pinInput2, EditText pinInput3, EditText pinInput4, EditText pinInput5, FrameLayout frameLayout, ImageView backButton, ImageView lockIcon, ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, TextView pinLabel, TextView question1Label, TextView question2Label, TextView question3Label, TextView submitButton) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerContainerTop = bannerContainerTop;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.bannerLayoutTop = bannerLayoutTop;
    this.pinInput1 = pinInput1;
    this.pinInput2 = pinInput2;
    this.pinInput3 = pinInput3;
    this.pinInput4 = pinInput4;
    this.pinInput5 = pinInput5;
    this.frameLayout = frameLayout;
    this.backButton = backButton;
    this.lockIcon = lockIcon;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeContainerTop = nativeContainerTop;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.nativeLayoutTop = nativeLayoutTop;
    this.pinLabel = pinLabel;
    this.question1Label = question1Label;
    this.question2Label = question2Label;
    this.question3Label = question3Label;
    this.submitButton = submitButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
