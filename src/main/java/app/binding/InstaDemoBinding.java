package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A site's "how to download" pages: title and subtitle, the image pager with its dot tabs, and the
 * back and next buttons. nextText is the next button, under the name the page listener reads.
 */
public final class InstaDemoBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TabLayout tabs;

  public final TextView backButton;

  public final TextView nextButton;

  public final TextView nextText;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final ViewPager2 pager;

  public InstaDemoBinding(ConstraintLayout rootLayout, TabLayout tabs, TextView backButton,
      TextView nextButton, TextView primaryText, TextView secondaryText, ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.nextText = nextButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
