/*
 * View binding for the main layout: inflate builds the view tree, checks that each required child
 * exists, then hands the root and five children to the constructor, whose fields callers read
 * directly; getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilio.allvideodownloaderxenstudio.R;
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar;

/**
 * The main screen (R.layout.activity_main, and R.layout.fragment_main with the same ids): pager,
 * fragment container, bottom bar with its indicator, and a hidden WebView.
 */
public final class MainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SmoothBottomBar bottomBar;

  public final View indicator;

  public final FrameLayout fragmentContainer;

  public final ViewPager2 viewPager;

  public final WebView webView;

  public MainBinding(ConstraintLayout rootView, SmoothBottomBar bottomBar, View indicator,
      FrameLayout fragmentContainer, ViewPager2 viewPager, WebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.indicator = indicator;
    this.fragmentContainer = fragmentContainer;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks every id before building, so a binding never holds a missing view.
   */
  public static MainBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    View view = inflater.inflate(R.layout.activity_main, null, false);
    int[] ids = {R.id.main_bottom_bar, R.id.main_indicator, R.id.main_fragment_container,
        R.id.main_view_pager, R.id.main_web_view};
    // The first id not found throws NullPointerException naming its resource; the later ids are
    // not checked.
    for (int id : ids) {
      if (ViewBindings.findChildViewById(view, id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(id)));
      }
    }
    // Each child is found again with findViewById; the cast throws if the layout's root is not a
    // ConstraintLayout.
    return new MainBinding((ConstraintLayout) view, view.findViewById(R.id.main_bottom_bar),
        view.findViewById(R.id.main_indicator), view.findViewById(R.id.main_fragment_container),
        view.findViewById(R.id.main_view_pager), view.findViewById(R.id.main_web_view));
  }
}
