/*
 * Binds three different layouts with one class, and layoutVariant records which of three
 * constructors ran (0, 1 or 2). Each constructor fills the positional final fields with the widget
 * at that position in its layout and sets the browser-only fields it does not use to null. Some
 * constructors then copy the same objects into mutable alias fields named for the screen that
 * reads them. bind builds variant 2 from web_view_layout, wraps search_input in a SearchBar, and
 * sets btnGo and transferActivity after construction. getRoot returns root in every variant.
 */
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

import android.widget.EditText;

import com.alrilio.allvideodownloaderxenstudio.R;
import common.NativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class WebViewLayoutBinding implements ViewBinding {

    // Which of the layouts below this binding was built for
    public final int layoutVariant;
    /**
     * In variant 2 this is the loading_overlay view and is also exposed as containerLayout. In
     * variant 1 it is also adsContainerBottom.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * A ConstraintLayout in variants 0 and 1 (bannerContainerTop in variant 1) and the
     * video_search_progress ProgressBar in variant 2.
     */
    public final View loadingView;
    /**
     * In variant 2 this is iv_no_video_found, also exposed as ivNoVideoFound. In variant 1 it is
     * also premium.
     */
    public final ImageView imageView;
    /**
     * Fields typed Object or View hold a different widget type in each variant, so check
     * layoutVariant before casting them. For example, webView is a TabLayout in variant 1, a
     * TextView in variant 0 and a WebView in variant 2. Only the browser (variant 2) reads webView,
     * secondWebView, webBinding, refreshLayout and contentView, so those hold its types (null in the others).
     */
    public final Object toolbarView;
    /**
     * A ShapeableImageView in variant 0, an O0_2 in variant 1 (the same object as bannerLayoutTop)
     * and the loading_animation LottieAnimationView in variant 2.
     */
    public final Object lottieView;
    public final Object closeView;
    public final View emptyView;
    /**
     * Variant 2 fills this with the page_progress view.
     */
    public final ProgressBar contentView;
    public final View listView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Variant 2 fills this with the SearchBar that bind builds around search_input.
     */
    public final SearchBar webBinding;
    public final TextView titleText;
    /**
     * Only the variant 2 constructor sets this and secondWebView, from web_view and web_view_d;
     * the variant 0 and variant 1 constructors assign null to both.
     */
    public final WebView webView;
    public final WebView secondWebView;

    /** The browser's views (variant 2, web_view_layout) under the names GeneralWebView and its helpers read. */
    public WebView webViewD;
    public TextView tvTabNumber;
    public TextView tabCountText;
    public ImageView backButton;
    public ImageView btnGo;
    public ConstraintLayout transferActivity;
    public ImageView ivVideoFound;
    public ImageView ivNoVideoFound;
    public ConstraintLayout containerLayout;

    /** The search-bar include of web_view_layout; its field is read under both names. */
    public static final class SearchBar {
        public final EditText searchInput;
        public final EditText searchEditText;

        /**
         * Stores one EditText in both fields, so searchInput and searchEditText are the same
         * object, and both are null if the lookup found nothing.
         */
        public SearchBar(EditText searchInput) {
            this.searchInput = searchInput;
            this.searchEditText = searchInput;
        }
    }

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
     * Sets layoutVariant to 1. Parameter names differ from the fields they fill: the TabLayout
     * passed as contentView becomes tabLayout, the TextView refreshLayout2 becomes titleText, and
     * the NativeLayoutBinding passed as titleText becomes nativeLayoutTop.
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
        this.contentView = null;
        this.refreshLayout = null;
        this.closeView = closeView;
        this.webBinding = null;
        this.webView = null;
        this.titleText = refreshLayout2;
        this.secondWebView = null;
        // Each alias reuses a parameter already stored above or passed in, so a change made
        // through an alias shows on the same view the positional field holds.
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
     * Sets layoutVariant to 0 and fills only positional fields. No alias is set, so every alias,
     * including the ad slots, stays null for this variant.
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
        this.contentView = null;
        this.refreshLayout = null;
        this.webBinding = null;
        this.webView = null;
        this.secondWebView = null;
    }

    /**
     * Sets layoutVariant to 2. Fields are filled by position rather than by name. For example, the
     * iv_video_close view that bind passes as emptyView goes into closeView, iv_video_found goes
     * into emptyView and ivVideoFound, page_progress goes into contentView, and the SearchBar goes
     * into webBinding.
     */
    public WebViewLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ProgressBar loadingView, ImageView imageView, ImageView toolbarView, LottieAnimationView lottieView, ImageView emptyView, ImageView contentView, ConstraintLayout footerLayout, ProgressBar bottomLayout, View listView, ConstraintLayout refreshLayout, SwipeRefreshLayout webBinding, SearchBar closeView, TextView titleText, WebView webView, WebView secondWebView) {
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
        // webViewD is the same WebView as secondWebView. tvTabNumber and tabCountText both point
        // at the titleText view, so text set through one name shows through the others.
        this.webViewD = secondWebView;
        this.tvTabNumber = titleText;
        this.tabCountText = titleText;
        this.ivVideoFound = contentView;
        this.ivNoVideoFound = imageView;
        this.containerLayout = contentLayout;
        this.backButton = toolbarView;
    }

    /** Binds web_view_layout (variant 2). */
    public static WebViewLayoutBinding bind(View view) {
        // Arguments follow the variant 2 constructor by position, so the seventh lookup,
        // iv_video_close, ends up in closeView. The passed view is cast to ConstraintLayout as
        // root, and an id that is not found leaves its field null.
        WebViewLayoutBinding binding = new WebViewLayoutBinding((ConstraintLayout) view,
                view.findViewById(R.id.loading_overlay), view.findViewById(R.id.video_search_progress),
                view.findViewById(R.id.iv_no_video_found), view.findViewById(R.id.back_button),
                view.findViewById(R.id.loading_animation), view.findViewById(R.id.iv_video_close),
                view.findViewById(R.id.iv_video_found), view.findViewById(R.id.download_footer),
                view.findViewById(R.id.page_progress), view.findViewById(R.id.toolbar_divider),
                view.findViewById(R.id.bottom_layout), view.findViewById(R.id.refresh_layout),
                new SearchBar(view.findViewById(R.id.search_input)), view.findViewById(R.id.tvTabNumber),
                view.findViewById(R.id.web_view), view.findViewById(R.id.web_view_d));
        // Set here because no constructor takes them; a binding made by calling a constructor
        // directly leaves both null.
        binding.btnGo = view.findViewById(R.id.btn_go);
        binding.transferActivity = view.findViewById(R.id.transferActivity);
        return binding;
    }

    @Override
    public final View getRoot() {
        // Every case returns root, so the result does not depend on the variant.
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
