package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Holds the form's three EditText inputs, errorText and the surrounding layouts. The inputs share
 * one type, so their order in the constructor (email, name, phone) is all that keeps them apart.
 */
public final class FormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout buttonLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout formLayout;

  public final ConstraintLayout headerLayout;

  public final NativeLayoutBinding firstItem;

  public final NativeLayoutBinding secondItem;

  public final EditText emailInput;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final TextView errorText;

  public final O0_2 leftItem;

  public final O0_2 rightItem;

  /**
   * formLayout and headerLayout come after the inputs, out of field order. Seven ConstraintLayout
   * parameters mean a misplaced argument still compiles.
   */
  public FormBinding(ConstraintLayout rootView, ConstraintLayout actionLayout,
      ConstraintLayout buttonLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, O0_2 leftItem, O0_2 rightItem, EditText emailInput,
      EditText nameInput, EditText phoneInput, ConstraintLayout formLayout,
      ConstraintLayout headerLayout, NativeLayoutBinding firstItem,
      NativeLayoutBinding secondItem, TextView errorText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.formLayout = formLayout;
    this.headerLayout = headerLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.errorText = errorText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
