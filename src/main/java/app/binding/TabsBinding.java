/*
 * Holds a tabbed screen's views in public final fields: top and bottom banner, native and ad
 * containers, a TabLayout, a ViewPager2 and four texts. The constructor takes 17 views but fills
 * 19 fields, because two fields are set to objects already passed for other parameters.
 */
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
 * nativeLayoutBottom and nativeLayoutTop are nested bindings, not Views.
 */
public final class TabsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout adsContainerTop;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout bannerContainerTop;

  public final NativeLayoutBinding nativeLayoutBottom;

  public final ConstraintLayout nativeContainerBottom;

  public final O0_2 bannerLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final ConstraintLayout nativeContainerTop;

  public final TextView dateText;

  public final O0_2 bannerLayoutTop;

  public final TextView timeText;

  /** dateText and subtitleText are the back and next buttons, under the names the screen reads. */
  public final TextView backButton;

  /**
   * Refers to the same TextView as subtitleText, so text or listeners set through either name
   * apply to both.
   */
  public final TextView nextButton;

  public final TabLayout tabs;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ViewPager2 pager;

  /**
   * Four TextView parameters sit side by side (dateText, subtitleText, timeText, titleText), in an
   * order unlike the fields. A swap among them compiles, and it also changes which view backButton
   * or nextButton points to.
   */
  public TabsBinding(ConstraintLayout rootLayout, ConstraintLayout adsContainerBottom,
      ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom,
      ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop,
      ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop,
      NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, TabLayout tabs,
      TextView dateText, TextView subtitleText, TextView timeText, TextView titleText,
      ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerContainerTop = bannerContainerTop;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.bannerLayoutTop = bannerLayoutTop;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeContainerTop = nativeContainerTop;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.nativeLayoutTop = nativeLayoutTop;
    this.tabs = tabs;
    this.dateText = dateText;
    this.timeText = timeText;
    // backButton and nextButton are assigned from other parameters rather than their own, so
    // passing a different view for dateText or subtitleText changes these two as well.
    this.backButton = dateText;
    this.nextButton = subtitleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    // The root field is named rootLayout here, not rootView as in the other bindings.
    return rootLayout;
  }
}
