/*
 * Holds the views of two similar layouts in one class, and layoutVariant records which constructor
 * built it. Both constructors fill the same ad-slot, icon, list and text fields once, since every
 * field is final. They differ in parameter order and in the widget placed in frameView and
 * progressView. getRoot returns topLayout for either variant.
 */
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

public final class SearchLayoutBinding implements ViewBinding {

    // Which of the layouts below this binding was built for
    public final int layoutVariant;
    /**
     * The ad slots come in top and bottom pairs: adsContainer, bannerContainer, bannerLayout
     * (O0_2), nativeContainer and nativeLayout (NativeLayoutBinding). Both constructors set every
     * one of them.
     */
    public final ConstraintLayout adsContainerTop;
    public final ImageView firstIcon;
    public final ConstraintLayout bannerContainerTop;
    /**
     * Two fields change widget type between variants. frameView is a SearchView in variant 0 and a
     * FrameLayout in variant 1, and progressView is a TextView in variant 0 and a ProgressBar in
     * variant 1. Check layoutVariant before casting either one.
     */
    public final View progressView;
    public final ImageView secondIcon;
    /**
     * ViewGroup is a type that both SearchView and FrameLayout extend, so the field can hold
     * either one. progressView is typed View for the same reason, to hold a TextView or a
     * ProgressBar.
     */
    public final ViewGroup frameView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout bannerContainerBottom;
    public final O0_2 bannerLayoutTop;
    public final NativeLayoutBinding nativeLayoutBottom;
    public final ConstraintLayout adsContainerBottom;
    public final TextView titleText;
    public final TextView subtitleText;
    public final NativeLayoutBinding nativeLayoutTop;
    /**
     * The root for both variants: each constructor takes it as its first argument, and getRoot
     * returns it.
     */
    public final ConstraintLayout topLayout;
    public final O0_2 bannerLayoutBottom;
    public final ConstraintLayout nativeContainerTop;
    public final ConstraintLayout nativeContainerBottom;

    /**
     * Sets layoutVariant to 0. Here secondIcon comes before firstIcon, and the SearchView and the
     * progressView TextView come after recyclerView. Same-typed neighbours, such as the icon pair
     * and each top/bottom pair, compile in either order, so a swapped call binds the wrong view
     * without error.
     */
    public SearchLayoutBinding(ConstraintLayout topLayout, ConstraintLayout adsContainerBottom, ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom, ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, ImageView secondIcon, ImageView firstIcon, ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, RecyclerView recyclerView, SearchView frameView, TextView titleText, TextView subtitleText, TextView progressView) {
        this.layoutVariant = 0;
        this.topLayout = topLayout;
        this.adsContainerBottom = adsContainerBottom;
        this.adsContainerTop = adsContainerTop;
        this.bannerContainerBottom = bannerContainerBottom;
        this.bannerContainerTop = bannerContainerTop;
        this.bannerLayoutBottom = bannerLayoutBottom;
        this.bannerLayoutTop = bannerLayoutTop;
        this.secondIcon = secondIcon;
        this.firstIcon = firstIcon;
        this.nativeContainerBottom = nativeContainerBottom;
        this.nativeContainerTop = nativeContainerTop;
        this.nativeLayoutBottom = nativeLayoutBottom;
        this.nativeLayoutTop = nativeLayoutTop;
        this.recyclerView = recyclerView;
        this.frameView = frameView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // In this variant progressView comes from the last argument, a TextView.
        this.progressView = progressView;
    }

    /**
     * Builds variant 1 (fragment_private_folder): the progressView field receives the ProgressBar.
     */
    public SearchLayoutBinding(ConstraintLayout topLayout, ConstraintLayout adsContainerBottom, ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom, ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, FrameLayout frameView, ImageView secondIcon, ImageView firstIcon, ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        // Sets layoutVariant to 1. Unlike variant 0, frameView is the eighth argument, ahead of
        // the icons, and the ProgressBar comes before recyclerView.
        this.layoutVariant = 1;
        this.topLayout = topLayout;
        this.adsContainerBottom = adsContainerBottom;
        this.adsContainerTop = adsContainerTop;
        this.bannerContainerBottom = bannerContainerBottom;
        this.bannerContainerTop = bannerContainerTop;
        this.bannerLayoutBottom = bannerLayoutBottom;
        this.bannerLayoutTop = bannerLayoutTop;
        this.frameView = frameView;
        this.secondIcon = secondIcon;
        this.firstIcon = firstIcon;
        this.nativeContainerBottom = nativeContainerBottom;
        this.nativeContainerTop = nativeContainerTop;
        this.nativeLayoutBottom = nativeLayoutBottom;
        this.nativeLayoutTop = nativeLayoutTop;
        this.progressView = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Both cases return topLayout.
        switch (layoutVariant) {
            case 0:
                return this.topLayout;
            default:
                return this.topLayout;
        }
    }
}
