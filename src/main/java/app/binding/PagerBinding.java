/*
 * Pairs a root layout with a ViewPager2 as public final fields; getRoot returns the layout, and
 * neither view is checked for null.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewPager2 pager;

  public PagerBinding(ConstraintLayout rootView, ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
