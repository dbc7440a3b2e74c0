/*
 * Builds the ad-slot onboarding screen's binding by inflating its layout and checking that both
 * required children exist before wrapping them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilio.allvideodownloaderxenstudio.R;

/** The onboarding screen with ad slots: the page pager and the frame below it. */
public final class OnboardingForAdsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  public final ViewPager2 pager;

  public OnboardingForAdsBinding(ConstraintLayout rootLayout, FrameLayout frameLayout,
      ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.pager = pager;
  }

  /** Inflates the layout unattached; a missing child throws, naming it. */
  public static OnboardingForAdsBinding inflate(LayoutInflater inflater) {
    // The parent is null, so the root's own layout_ attributes have no parent to apply to, and the
    // caller must attach the view.
    View view = inflater.inflate(R.layout.onboarding_for_ads, null, false);
    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.fragment_container);
    ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.exit_animation);
    // This is worked out before the check. With the frame found and the pager missing, it names
    // exit_animation. With both missing, it names fragment_container, the first lookup.
    int missingId = frameLayout == null ? R.id.fragment_container : R.id.exit_animation;
    if (frameLayout == null || pager == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
    return new OnboardingForAdsBinding((ConstraintLayout) view, frameLayout, pager);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
