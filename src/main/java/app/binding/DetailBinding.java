/*
 * Groups a scrollable detail screen's views into final fields that callers read directly: six
 * constraint layouts, two nested native bindings, a frame, an image, two O0_2 items, a list and
 * three texts. The constructor only copies its arguments, and getRoot hands back the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

public final class DetailBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout badgeLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout infoLayout;

  public final NativeLayoutBinding firstItem;

  public final NativeLayoutBinding secondItem;

  public final FrameLayout frame;

  public final ImageView image;

  public final O0_2 leftItem;

  public final O0_2 rightItem;

  public final RecyclerView recyclerView;

  public final MaterialTextView titleText;

  public final TextView bodyText;

  public final TextView subtitleText;

  /**
   * Arguments are matched by position, in an order unlike the fields: leftItem and rightItem sit
   * between footerLayout and frame. The six ConstraintLayout parameters can be swapped without a
   * compile error, and so can the two NativeLayoutBinding ones. titleText accepts only a
   * MaterialTextView, while bodyText and subtitleText take any TextView, so a MaterialTextView
   * fits all three slots.
   */
  public DetailBinding(ScrollView rootView, ConstraintLayout actionLayout,
      ConstraintLayout badgeLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, O0_2 leftItem, O0_2 rightItem, FrameLayout frame,
      ImageView image, ConstraintLayout headerLayout, ConstraintLayout infoLayout,
      NativeLayoutBinding firstItem, NativeLayoutBinding secondItem, RecyclerView recyclerView,
      MaterialTextView titleText, TextView bodyText, TextView subtitleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.frame = frame;
    this.image = image;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
