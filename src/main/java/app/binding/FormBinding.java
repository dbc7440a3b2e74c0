package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Holds the form's three EditText inputs, confirmButton and the surrounding layouts. The inputs share
 * one type, so their order in the constructor (email, name, phone) is all that keeps them apart.
 */
public final class FormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout adsContainerTop;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout bannerContainerTop;

  public final ConstraintLayout nativeContainerBottom;

  public final ConstraintLayout nativeContainerTop;

  public final NativeLayoutBinding nativeLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final EditText emailInput;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final TextView confirmButton;

  public final O0_2 bannerLayoutBottom;

  public final O0_2 bannerLayoutTop;

  /**
   * nativeContainerBottom and nativeContainerTop come after the inputs, out of field order. Seven ConstraintLayout
   * parameters mean a misplaced argument still compiles.
   */
  public FormBinding(ConstraintLayout rootView, ConstraintLayout adsContainerBottom,
      ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom,
      ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, EditText emailInput,
      EditText nameInput, EditText phoneInput, ConstraintLayout nativeContainerBottom,
      ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom,
      NativeLayoutBinding nativeLayoutTop, TextView confirmButton) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerContainerTop = bannerContainerTop;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.bannerLayoutTop = bannerLayoutTop;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeContainerTop = nativeContainerTop;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.nativeLayoutTop = nativeLayoutTop;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
