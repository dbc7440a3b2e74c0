package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.SearchBarBinding;
import common.NativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references for one of three layouts. layoutVariant records which constructor built the
 * binding, and each constructor sets it to a fixed value: 1, 0 or 2.
 */
public final class WebViewLayoutBinding implements ViewBinding {

    // Which of the layouts below this binding was built for
    public final int layoutVariant;
    /**
     * Fields with a concrete type hold that same type in all three variants.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final View loadingView;
    public final ImageView imageView;
    /**
     * Fields typed Object or View hold a different widget type in each variant, so check
     * layoutVariant before casting them. For example, webView is a TabLayout in variant 1, a
     * TextView in variant 0 and a WebView in variant 2.
     */
    public final Object toolbarView;
    public final Object lottieView;
    public final Object closeView;
    public final View emptyView;
    public final View contentView;
    public final View listView;
    public final View refreshLayout;
    public final Object webBinding;
    public final TextView titleText;
    public final View webView;
    public final View secondWebView;

    /** The Downloads screen's views (variant 1) under the names HomeTabsFragment reads; null in the other variants. */
    public ConstraintLayout adsContainerBottom;
    public ConstraintLayout adsContainerTop;
    public ConstraintLayout bannerContainerBottom;
    public ConstraintLayout bannerContainerTop;
    public O0_2 bannerLayoutBottom;
    public O0_2 bannerLayoutTop;
    public ImageView premium;
    public ImageView fileManager;
    public ConstraintLayout contentContainer;
    public ConstraintLayout nativeContainerBottom;
    public ConstraintLayout nativeContainerTop;
    public NativeLayoutBinding nativeLayoutBottom;
    public NativeLayoutBinding nativeLayoutTop;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Builds variant 1. Several parameters share a type, so swapped arguments still compile but
     * bind the wrong view. Keep the order the callers use.
     */
    public WebViewLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, ConstraintLayout loadingView, O0_2 toolbarView, O0_2 iconView, ImageView imageView, ImageView listView, ConstraintLayout emptyView, ConstraintLayout refreshLayout, ConstraintLayout webBinding, NativeLayoutBinding closeView, NativeLayoutBinding titleText, TabLayout contentView, TextView refreshLayout2, ViewPager2 webBinding2) {
        this.layoutVariant = 1;
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.toolbarView = toolbarView;
        this.lottieView = iconView;
        this.imageView = imageView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.contentView = refreshLayout;
        this.refreshLayout = webBinding;
        this.closeView = closeView;
        this.webBinding = titleText;
        this.webView = contentView;
        this.titleText = refreshLayout2;
        this.secondWebView = webBinding2;
        this.adsContainerBottom = contentLayout;
        this.adsContainerTop = footerLayout;
        this.bannerContainerBottom = bottomLayout;
        this.bannerContainerTop = loadingView;
        this.bannerLayoutBottom = toolbarView;
        this.bannerLayoutTop = iconView;
        this.premium = imageView;
        this.fileManager = listView;
        this.contentContainer = emptyView;
        this.nativeContainerBottom = refreshLayout;
        this.nativeContainerTop = webBinding;
        this.nativeLayoutBottom = closeView;
        this.nativeLayoutTop = titleText;
        this.tabLayout = contentView;
        this.viewPager = webBinding2;
    }

    /**
     * Builds variant 0. As in the other constructors, the root is the first argument.
     */
    public WebViewLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout footerLayout, O0_2 toolbarView, ConstraintLayout bottomLayout, ImageView imageView, ShapeableImageView lottieView, ConstraintLayout loadingView, NativeLayoutBinding closeView, View listView, RecyclerView emptyView, TextView titleText, TextView contentView, TextView refreshLayout, TextView webBinding, TextView webView, TextView secondWebView) {
        this.layoutVariant = 0;
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.toolbarView = toolbarView;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.loadingView = loadingView;
        this.closeView = closeView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.contentView = contentView;
        this.refreshLayout = refreshLayout;
        this.webBinding = webBinding;
        this.webView = webView;
        this.secondWebView = secondWebView;
    }

    /**
     * Builds variant 2. This is the only variant whose webView and secondWebView both hold WebView
     * instances.
     */
    public WebViewLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ProgressBar loadingView, ImageView imageView, ImageView toolbarView, LottieAnimationView lottieView, ImageView emptyView, ImageView contentView, ConstraintLayout footerLayout, ProgressBar bottomLayout, View listView, ConstraintLayout refreshLayout, SwipeRefreshLayout webBinding, SearchBarBinding closeView, TextView titleText, WebView webView, WebView secondWebView) {
        this.layoutVariant = 2;
        this.root = root;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.toolbarView = toolbarView;
        this.lottieView = lottieView;
        this.closeView = emptyView;
        this.emptyView = contentView;
        this.footerLayout = footerLayout;
        this.contentView = bottomLayout;
        this.listView = listView;
        this.bottomLayout = refreshLayout;
        this.refreshLayout = webBinding;
        this.webBinding = closeView;
        this.titleText = titleText;
        this.webView = webView;
        this.secondWebView = secondWebView;
    }

    @Override
    public final View getRoot() {
        // Every branch returns root, so the root view comes from the same field whichever layout
        // was bound.
        switch (layoutVariant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
