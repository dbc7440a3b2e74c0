package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.NativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

/**
 * View references for one of two layouts. layoutVariant is 0 or 1, depending on the constructor
 * used.
 */
public final class SearchLayoutBinding implements ViewBinding {

    // Which of the layouts below this binding was built for
    public final int layoutVariant;
    public final ConstraintLayout bottomLayout;
    public final ImageView closeView;
    public final ConstraintLayout contentLayout;
    /**
     * Two fields change widget type between variants. imageView is a SearchView in variant 0 and a
     * FrameLayout in variant 1, and contentView is a TextView in variant 0 and a ProgressBar in
     * variant 1. Check layoutVariant before casting either one.
     */
    public final View contentView;
    public final ImageView emptyView;
    public final ViewGroup imageView;
    public final RecyclerView listView;
    public final ConstraintLayout loadingView;
    public final O0_2 lottieView;
    public final NativeLayoutBinding firstNativeLayout;
    public final ConstraintLayout middleLayout;
    public final TextView nativeAdViewWithTabs;
    public final TextView refreshLayout;
    public final NativeLayoutBinding secondNativeLayout;
    public final ConstraintLayout topLayout;
    public final O0_2 toolbarView;
    public final ConstraintLayout webBinding;
    public final ConstraintLayout webView;

    /**
     * Builds variant 0, the one with a SearchView. Arguments of the same type can be swapped
     * without a compile error, so keep the order the callers use.
     */
    public SearchLayoutBinding(ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout loadingView, ConstraintLayout contentLayout, O0_2 toolbarView, O0_2 lottieView, ImageView emptyView, ImageView closeView, ConstraintLayout webView, ConstraintLayout webBinding, NativeLayoutBinding firstNativeLayout, NativeLayoutBinding secondNativeLayout, RecyclerView listView, SearchView imageView, TextView nativeAdViewWithTabs, TextView refreshLayout, TextView contentView) {
        this.layoutVariant = 0;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.toolbarView = toolbarView;
        this.lottieView = lottieView;
        this.emptyView = emptyView;
        this.closeView = closeView;
        this.webView = webView;
        this.webBinding = webBinding;
        this.firstNativeLayout = firstNativeLayout;
        this.secondNativeLayout = secondNativeLayout;
        this.listView = listView;
        this.imageView = imageView;
        this.nativeAdViewWithTabs = nativeAdViewWithTabs;
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
    }

    /**
     * Builds variant 1. Its ImageView argument named contentView is stored in closeView, while the
     * contentView field receives the ProgressBar.
     */
    public SearchLayoutBinding(ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout loadingView, ConstraintLayout contentLayout, O0_2 toolbarView, O0_2 lottieView, FrameLayout imageView, ImageView emptyView, ImageView contentView, ConstraintLayout expandedMenu, ConstraintLayout releaseNotesView, NativeLayoutBinding firstNativeLayout, NativeLayoutBinding secondNativeLayout, ProgressBar progressBar, RecyclerView listView, TextView nativeAdViewWithTabs, TextView refreshLayout) {
        this.layoutVariant = 1;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.toolbarView = toolbarView;
        this.lottieView = lottieView;
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.closeView = contentView;
        this.webView = expandedMenu;
        this.webBinding = releaseNotesView;
        this.firstNativeLayout = firstNativeLayout;
        this.secondNativeLayout = secondNativeLayout;
        this.contentView = progressBar;
        this.listView = listView;
        this.nativeAdViewWithTabs = nativeAdViewWithTabs;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return topLayout, so in either variant the root is the first constructor
        // argument.
        switch (layoutVariant) {
            case 0:
                return this.topLayout;
            default:
                return this.topLayout;
        }
    }
}
