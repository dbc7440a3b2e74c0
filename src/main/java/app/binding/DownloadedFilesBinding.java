/*
 * Holds the downloaded files page's views as passed in: native and banner ad frames, the progress
 * bar, the list, the swipe refresh layout and the empty-state text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the downloaded files page (layout fragment_downloaded_files).
 */
public final class DownloadedFilesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout nativeFrame;

  public final FrameLayout bannerFrame;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyView;

  /**
   * Seven arguments stored in parameter order without checks; two are FrameLayouts, so swapping
   * nativeFrame and bannerFrame compiles and puts ads in the wrong slot.
   */
  public DownloadedFilesBinding(ConstraintLayout rootView, FrameLayout nativeFrame, FrameLayout bannerFrame, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyView) {
    this.rootView = rootView;
    this.nativeFrame = nativeFrame;
    this.bannerFrame = bannerFrame;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
