package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The animated onboarding pages: pager with its dot tabs, the page's action text, and the next
 * button. nextText is the next button, under the name the page listener reads.
 */
public final class OnboardingBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  public final TabLayout tabs;

  public final TextView actionText;

  public final TextView nextButton;

  public final TextView nextText;

  public final ViewPager2 pager;

  public OnboardingBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, TabLayout tabs,
      TextView actionText, TextView nextButton, ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.tabs = tabs;
    this.actionText = actionText;
    this.nextButton = nextButton;
    this.nextText = nextButton;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
