package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;

/**
 * Holds the tabbed screen's views: a TabLayout, a ViewPager2 and the layouts around them.
 * firstItem and secondItem are nested bindings, not Views.
 */
public final class TabsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout emptyLayout;

  public final ConstraintLayout footerLayout;

  public final NativeLayoutBinding firstItem;

  public final ConstraintLayout headerLayout;

  public final O0_2 leftItem;

  public final NativeLayoutBinding secondItem;

  public final ConstraintLayout statusLayout;

  public final TextView dateText;

  public final O0_2 rightItem;

  public final TextView timeText;

  public final TabLayout tabs;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ViewPager2 pager;

  /**
   * Position alone ties each argument to its field. There are seven ConstraintLayout and four
   * TextView parameters, plus two pairs of like-typed items, so a misordered call still compiles.
   */
  public TabsBinding(ConstraintLayout rootView, ConstraintLayout bodyLayout,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout,
      ConstraintLayout footerLayout, O0_2 leftItem, O0_2 rightItem,
      ConstraintLayout headerLayout, ConstraintLayout statusLayout,
      NativeLayoutBinding firstItem, NativeLayoutBinding secondItem, TabLayout tabs,
      TextView dateText, TextView timeText, TextView subtitleText, TextView titleText,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.headerLayout = headerLayout;
    this.statusLayout = statusLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.tabs = tabs;
    this.dateText = dateText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
