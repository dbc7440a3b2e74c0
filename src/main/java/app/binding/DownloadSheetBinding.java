/*
 * Holds the views of the multi-video download sheet, stored unchanged by its constructor. The
 * bottom ad containers, banner and native include sit beside the thumbnail, list, text and action
 * views, and getRoot hands back the constraint root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import common.NativeLayoutBinding;

/**
 * View references of MultiVideoDownloadDialog's layout (0x7f0d006a), built by the dialog in the
 * argument order it passes, under the names its setup, click and ad code read: titleText the
 * title, webView the size, secondWebView the duration, imageView the rename button, emptyView
 * "download selected", closeView "copy link", contentView "download", loadingView the loading
 * animation's frame.
 */
public final class DownloadSheetBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout adsContainerBottom;
    public final ConstraintLayout bannerContainerBottom;
    /**
     * Held as O0_2, like the banner slots of the link paste binding.
     */
    public final O0_2 bannerLayoutBottom;
    public final ConstraintLayout loadingView;
    public final ImageView imageView;
    public final ShapeableImageView thumbnailView;
    public final ConstraintLayout nativeContainerBottom;
    /**
     * The bottom native include's binding, which has its own card, container and shimmer views for
     * each native type.
     */
    public final NativeLayoutBinding nativeLayoutBottom;
    public final View separatorView;
    public final RecyclerView listView;
    public final TextView emptyView;
    public final TextView closeView;
    public final TextView contentView;
    public final TextView titleText;
    /**
     * A TextView, as is secondWebView; neither is a web view.
     */
    public final TextView webView;
    public final TextView secondWebView;

    /**
     * Seventeen arguments with runs of the same type, ending in six TextViews in a row, so callers
     * must match the parameter list exactly; a swap compiles and binds the wrong view.
     */
    public DownloadSheetBinding(ConstraintLayout root, ConstraintLayout adsContainerBottom, ConstraintLayout bannerContainerBottom, O0_2 bannerLayoutBottom, ConstraintLayout loadingView, ImageView imageView, ShapeableImageView thumbnailView, ConstraintLayout nativeContainerBottom, NativeLayoutBinding nativeLayoutBottom, View separatorView, RecyclerView listView, TextView emptyView, TextView closeView, TextView contentView, TextView titleText, TextView webView, TextView secondWebView) {
        this.root = root;
        this.adsContainerBottom = adsContainerBottom;
        this.bannerContainerBottom = bannerContainerBottom;
        this.bannerLayoutBottom = bannerLayoutBottom;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.nativeContainerBottom = nativeContainerBottom;
        this.nativeLayoutBottom = nativeLayoutBottom;
        this.separatorView = separatorView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.closeView = closeView;
        this.contentView = contentView;
        this.titleText = titleText;
        this.webView = webView;
        this.secondWebView = secondWebView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
