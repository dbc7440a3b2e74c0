/*
 * Binds either of two list layouts to one set of fields, and layoutVariant records which
 * constructor ran. Each constructor fills the positional fields and then copies some of the same
 * views into the ad-slot and screen-specific fields, so a slot name and its positional field refer
 * to one object. bind looks up children of list_layout by id and builds variant 0. Fields typed
 * Object or View hold a different widget class in each variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.NativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

import com.alrilio.allvideodownloaderxenstudio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ListLayoutBinding implements ViewBinding {

    // Which of the layouts below this binding was built for
    public final int layoutVariant;
    /**
     * Holds the adsContainerBottom view in both variants, and both constructors also copy it into
     * adsContainerBottom.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The root in both variants; getRoot returns it on either branch.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final O0_2 iconView;
    public final ImageView thumbnailView;
    public final View avatarView;
    public final ConstraintLayout bottomLayout;
    /**
     * In both variants this is the same object as nativeLayoutBottom.
     */
    public final NativeLayoutBinding tabBinding;
    public final RecyclerView recyclerView;
    /**
     * Declared Object because variant 0 stores a TextView here and variant 1 stores an O0_2, the
     * same object as bannerLayoutTop.
     */
    public final Object titleText;
    /**
     * In variant 0 these are TextViews. In variant 1, subtitleText and dateText hold the native
     * containers, statusText holds the ProgressBar and actionText holds the TabLayout. avatarView
     * is a ShapeableImageView in variant 0 and bannerContainerTop in variant 1.
     */
    public final View subtitleText;
    public final View dateText;
    /**
     * A TextView in variant 0 and a NativeLayoutBinding in variant 1, the same object as
     * nativeLayoutTop there.
     */
    public final Object sizeText;
    public final View statusText;
    public final View actionText;

    /** The ad slots under the names the screens read (the bottom ones in both variants, the top ones in variant 1). */
    public ConstraintLayout adsContainerBottom;
    public ConstraintLayout bannerContainerBottom;
    public O0_2 bannerLayoutBottom;
    public ConstraintLayout nativeContainerBottom;
    public NativeLayoutBinding nativeLayoutBottom;
    public ConstraintLayout adsContainerTop;
    public ConstraintLayout bannerContainerTop;
    public O0_2 bannerLayoutTop;
    public ConstraintLayout nativeContainerTop;
    public NativeLayoutBinding nativeLayoutTop;
    /** FacebookVideoBottomSheet's duration label (variant 0). */
    public TextView durationView;
    /** ShortsFragment's loading bar and category tabs (variant 1). */
    public ProgressBar progressBar;
    public TabLayout tabLayout;

    /**
     * Sets layoutVariant to 1. Parameter names differ from the fields they fill, so follow the
     * assignments: the TabLayout passed as recyclerView goes into actionText and tabLayout, and
     * the RecyclerView passed as recyclerView2 goes into recyclerView. durationView stays null in
     * this variant.
     */
    public ListLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout bottomLayout, ConstraintLayout avatarView, O0_2 iconView, O0_2 titleText, ImageView thumbnailView, ConstraintLayout subtitleText, ConstraintLayout dateText, NativeLayoutBinding sizeText, NativeLayoutBinding nativeAdView, ProgressBar actionText, RecyclerView recyclerView2, TabLayout recyclerView) {
        this.layoutVariant = 1;
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.tabBinding = sizeText;
        this.sizeText = nativeAdView;
        this.statusText = actionText;
        this.recyclerView = recyclerView2;
        this.actionText = recyclerView;
        // Each alias reuses a view already stored above, so showing or hiding a slot under either
        // name acts on the same view.
        this.adsContainerBottom = contentLayout;
        this.adsContainerTop = headerLayout;
        this.bannerContainerBottom = bottomLayout;
        this.bannerContainerTop = avatarView;
        this.bannerLayoutBottom = iconView;
        this.bannerLayoutTop = titleText;
        this.nativeContainerBottom = subtitleText;
        this.nativeContainerTop = dateText;
        this.nativeLayoutBottom = sizeText;
        this.nativeLayoutTop = nativeAdView;
        this.progressBar = actionText;
        this.tabLayout = recyclerView;
    }

    /**
     * Sets layoutVariant to 0 and fills only the bottom ad slots and durationView. The top slots,
     * progressBar and tabLayout stay null, so code that reads them needs a variant 1 binding.
     */
    public ListLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout headerLayout, O0_2 iconView, ImageView thumbnailView, ShapeableImageView avatarView, ConstraintLayout bottomLayout, NativeLayoutBinding tabBinding, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText, TextView sizeText, TextView statusText, TextView actionText) {
        this.layoutVariant = 0;
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.avatarView = avatarView;
        this.bottomLayout = bottomLayout;
        this.tabBinding = tabBinding;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.adsContainerBottom = contentLayout;
        this.bannerContainerBottom = headerLayout;
        this.bannerLayoutBottom = iconView;
        this.nativeContainerBottom = bottomLayout;
        this.nativeLayoutBottom = tabBinding;
        // durationView is the same TextView as actionText, which bind fills from fb_duration.
        this.durationView = actionText;
    }

    /** Binds list_layout (variant 0). */
    public static ListLayoutBinding bind(View view) {
        // Passes fifteen arguments in the order of the variant 0 constructor. For example,
        // fb_cancel lands in titleText, fb_title in sizeText and fb_duration in both actionText
        // and durationView. The passed view is cast to ConstraintLayout as root, and any id not
        // found leaves its field null.
        return new ListLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.adsContainerBottom),
                view.findViewById(R.id.bannerContainerBottom), O0_2.d(view.findViewById(R.id.bannerLayoutBottom)),
                view.findViewById(R.id.fb_preview), view.findViewById(R.id.fb_thumbnail),
                view.findViewById(R.id.nativeContainerBottom), NativeLayoutBinding.bind(view.findViewById(R.id.nativeLayoutBottom)),
                view.findViewById(R.id.fb_list), view.findViewById(R.id.fb_cancel), view.findViewById(R.id.fb_download),
                view.findViewById(R.id.fb_help), view.findViewById(R.id.fb_title), view.findViewById(R.id.fb_size),
                view.findViewById(R.id.fb_duration));
    }

    @Override
    public final View getRoot() {
        // Both branches return root, so the result does not depend on the variant.
        switch (layoutVariant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
