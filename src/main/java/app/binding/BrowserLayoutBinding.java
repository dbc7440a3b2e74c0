/*
 * Holds the views of browser_layout so the screen can reach them without looking each one up
 * again. inflate inflates the layout and finds each child by id. It wraps the two banner views
 * with O0_2.d and the two native views with NativeLayoutBinding.bind, passes everything to the
 * constructor in its fixed order, and then sets emptyText, which the constructor does not take.
 * The getters return the same objects as the positional fields under their ad-slot names, so both
 * names reach one view. emptyText is the only field that is not final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.NativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.alrilio.allvideodownloaderxenstudio.R;
import com.alrilio.allvideodownloaderxenstudio.custom_views.SmartViewPager;
import com.alrilio.allvideodownloaderxenstudio.custom_views.SwitchWithIcon;

public final class BrowserLayoutBinding implements ViewBinding {

    /**
     * This is the inflated root, cast to ConstraintLayout in inflate. getRoot returns it, so the
     * top element of browser_layout has to be a ConstraintLayout or that cast throws
     * ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the adsContainerTop view. middleLayout comes from nativeContainerTop,
     * bottomLayout from adsContainerBottom and navLayout from nativeContainerBottom, and the
     * getters below return them under those ids.
     */
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout navLayout;
    /**
     * These hold what O0_2.d returns for the bannerLayoutTop view and, in secondToolbar, for the
     * bannerLayoutBottom view.
     */
    public final O0_2 firstToolbar;
    public final O0_2 secondToolbar;
    public final EditText searchField;
    public final FrameLayout firstFrame;
    /**
     * secondFrame is filled from the adFrame view, which is why getAdFrame returns it.
     */
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    /**
     * firstLayout is the first_layout view. secondLayout and thirdLayout come from
     * bannerContainerTop and bannerContainerBottom.
     */
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    /**
     * Each is the NativeLayoutBinding that inflate builds over the nativeLayoutTop or
     * nativeLayoutBottom view.
     */
    public final NativeLayoutBinding firstNativeLayout;
    public final NativeLayoutBinding secondNativeLayout;
    public final RecyclerView recyclerView;
    /**
     * Filled from the pagerView id and returned by getPagerView.
     */
    public final SmartViewPager viewPager;
    public final SwitchWithIcon switchView;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Stores each argument exactly as given, with no null checks. Neighbouring parameters often
     * share a type, such as five ConstraintLayouts in a row and then five ImageViews. Swapping two
     * of them in a call still compiles but binds the wrong view, so a call must keep the order
     * inflate uses.
     */
    public BrowserLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout navLayout, O0_2 firstToolbar, O0_2 secondToolbar, EditText searchField, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, NativeLayoutBinding firstNativeLayout,
                                NativeLayoutBinding secondNativeLayout, RecyclerView recyclerView, SmartViewPager viewPager, SwitchWithIcon switchView, TabLayout tabLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.navLayout = navLayout;
        this.firstToolbar = firstToolbar;
        this.secondToolbar = secondToolbar;
        this.searchField = searchField;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstNativeLayout = firstNativeLayout;
        this.secondNativeLayout = secondNativeLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.switchView = switchView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }


    /** The text shown when the most-visited list is empty; set by {@link #inflate}. */
    public TextView emptyText;

    /** Inflates the Home layout and binds its views; the ad slots are the shared scaffold. */
    public static BrowserLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent rather than the new layout.
        // root is then parent, and the cast and every lookup below act on it.
        View root = inflater.inflate(R.layout.browser_layout, parent, attachToParent);
        // Each findViewById result is cast to the type of the parameter it fills, so a view of
        // another class throws ClassCastException. An id that does not exist under root yields
        // null, and that null is stored unchanged.
        BrowserLayoutBinding binding = new BrowserLayoutBinding((ConstraintLayout) root,
                root.findViewById(R.id.adsContainerTop), root.findViewById(R.id.nativeContainerTop),
                root.findViewById(R.id.adsContainerBottom), root.findViewById(R.id.nativeContainerBottom),
                O0_2.d(root.findViewById(R.id.bannerLayoutTop)), O0_2.d(root.findViewById(R.id.bannerLayoutBottom)),
                root.findViewById(R.id.searchField), root.findViewById(R.id.firstFrame), root.findViewById(R.id.adFrame),
                root.findViewById(R.id.thirdFrame), root.findViewById(R.id.first_icon), root.findViewById(R.id.second_icon),
                root.findViewById(R.id.third_icon), root.findViewById(R.id.fourth_icon), root.findViewById(R.id.fifth_icon),
                root.findViewById(R.id.first_layout), root.findViewById(R.id.bannerContainerTop),
                root.findViewById(R.id.bannerContainerBottom), NativeLayoutBinding.bind(root.findViewById(R.id.nativeLayoutTop)),
                NativeLayoutBinding.bind(root.findViewById(R.id.nativeLayoutBottom)), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.pagerView), root.findViewById(R.id.switchView), root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.titleText), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.footer_text));
        // Set after construction because the constructor has no parameter for it; until this line
        // the field is null.
        binding.emptyText = root.findViewById(R.id.emptyText);
        return binding;
    }

    // The names the Home screen reads, over the fields the constructor fills.
    public ConstraintLayout getAdsContainerTop() { return topLayout; }
    public ConstraintLayout getNativeContainerTop() { return middleLayout; }
    public ConstraintLayout getAdsContainerBottom() { return bottomLayout; }
    public ConstraintLayout getNativeContainerBottom() { return navLayout; }
    /**
     * The banner containers map to secondLayout and thirdLayout, not firstLayout, because those
     * are the positions where inflate passes bannerContainerTop and bannerContainerBottom.
     */
    public ConstraintLayout getBannerContainerTop() { return secondLayout; }
    public ConstraintLayout getBannerContainerBottom() { return thirdLayout; }
    public O0_2 getBannerLayoutTop() { return firstToolbar; }
    public O0_2 getBannerLayoutBottom() { return secondToolbar; }
    public NativeLayoutBinding getNativeLayoutTop() { return firstNativeLayout; }
    public NativeLayoutBinding getNativeLayoutBottom() { return secondNativeLayout; }
    /**
     * adFrame is the second FrameLayout that inflate passes, so this getter returns secondFrame.
     */
    public FrameLayout getAdFrame() { return secondFrame; }
    public SmartViewPager getPagerView() { return viewPager; }

    @Override
    public final View getRoot() {
        // Returns the same object that inflate cast from the inflated root.
        return this.rootLayout;
    }
}
