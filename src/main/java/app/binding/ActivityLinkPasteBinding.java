/*
 * Builds the paste-a-link screen's binding: inflate looks up each view below the root in a fixed
 * order, passes the two banner includes to O0_2.d and binds the two native includes as
 * NativeLayoutBinding, then hands everything to the constructor. A missing view aborts with an
 * exception naming it. The constructor stores its arguments in parameter order and finds
 * headerLayout itself, so a root built without inflate must contain that view or headerLayout is
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.NativeLayoutBinding;

/**
 * The paste-a-link screen: header with back, help image and "open app" button, the link field,
 * paste and download buttons, a loading row, and native/banner ad slots above and below.
 * The constructor takes its views in the order LinkPasteActions passes them; headerLayout, which
 * that caller only checks for, is found under the root.
 */
public final class ActivityLinkPasteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout adsContainerTop;

  public final ConstraintLayout bannerContainerBottom;

  public final ConstraintLayout bannerContainerTop;

  /**
   * Built from the bottom banner include by O0_2.d in inflate; the include view itself is not
   * kept.
   */
  public final O0_2 bannerLayoutBottom;

  public final O0_2 bannerLayoutTop;

  public final ConstraintLayout header;

  public final EditText edtLink;

  public final FrameLayout fragmentContainer;

  public final FrameLayout frameLayout;

  public final FrameLayout pasteLink;

  public final ImageView backbtn;

  public final ImageView headerImg;

  public final ImageView iconClose;

  public final ConstraintLayout loadingLayout;

  public final ConstraintLayout nativeContainerBottom;

  public final ConstraintLayout nativeContainerTop;

  /**
   * Bound from the bottom native include; NativeAdViewFactory.create takes a binding of this type
   * to choose which card inside it shows.
   */
  public final NativeLayoutBinding nativeLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final View divider;

  public final TextView tvOpenSocialPlatform;

  public final TextView download;

  public final TextView tvPasteHint;

  /**
   * Found by the constructor rather than passed in, and a different view from header, which
   * inflate finds by another id.
   */
  public final ConstraintLayout headerLayout;

  /**
   * Twenty-four arguments, many of the same type, so a swapped pair of ConstraintLayout or
   * TextView arguments compiles and only shows up as wrong views at run time; inflate passes them
   * in parameter order.
   */
  public ActivityLinkPasteBinding(ConstraintLayout rootView, ConstraintLayout adsContainerBottom, ConstraintLayout adsContainerTop, ConstraintLayout bannerContainerBottom, ConstraintLayout bannerContainerTop, O0_2 bannerLayoutBottom, O0_2 bannerLayoutTop, ConstraintLayout header, EditText edtLink, FrameLayout fragmentContainer, FrameLayout frameLayout, FrameLayout pasteLink, ImageView backbtn, ImageView headerImg, ImageView iconClose, ConstraintLayout loadingLayout, ConstraintLayout nativeContainerBottom, ConstraintLayout nativeContainerTop, NativeLayoutBinding nativeLayoutBottom, NativeLayoutBinding nativeLayoutTop, View divider, TextView tvOpenSocialPlatform, TextView download, TextView tvPasteHint) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerContainerTop = bannerContainerTop;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.bannerLayoutTop = bannerLayoutTop;
    this.header = header;
    this.edtLink = edtLink;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.pasteLink = pasteLink;
    this.backbtn = backbtn;
    this.headerImg = headerImg;
    this.iconClose = iconClose;
    this.loadingLayout = loadingLayout;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeContainerTop = nativeContainerTop;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.nativeLayoutTop = nativeLayoutTop;
    this.divider = divider;
    this.tvOpenSocialPlatform = tvOpenSocialPlatform;
    this.download = download;
    this.tvPasteHint = tvPasteHint;
    // Null when no view under the root has this id; when the binding comes from inflate, the same
    // id was checked there, so it is found.
    this.headerLayout = rootView.findViewById(2131362403);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityLinkPasteBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached; the returned root has to be a ConstraintLayout,
    // as the cast in the constructor call assumes.
    View view = inflater.inflate(2131558438, null, false);
    int id;
    // Each step records its id before the lookup, so after a break id holds the first view, in the
    // order below, that was not found.
    missingId: {
      id = 2131361907;
      ConstraintLayout adsContainerBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (adsContainerBottom == null) {
        break missingId;
      }
      id = 2131361908;
      ConstraintLayout adsContainerTop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (adsContainerTop == null) {
        break missingId;
      }
      id = 2131361958;
      ConstraintLayout bannerContainerBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (bannerContainerBottom == null) {
        break missingId;
      }
      id = 2131361959;
      ConstraintLayout bannerContainerTop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (bannerContainerTop == null) {
        break missingId;
      }
      id = 2131361964;
      // The banner include is fetched as a plain View and only passed to O0_2.d after the null
      // check, so O0_2.d never receives null.
      View bannerLayoutBottomView = ViewBindings.findChildViewById(view, id);
      if (bannerLayoutBottomView == null) {
        break missingId;
      }
      O0_2 bannerLayoutBottom = O0_2.d(bannerLayoutBottomView);
      id = 2131361965;
      View bannerLayoutTopView = ViewBindings.findChildViewById(view, id);
      if (bannerLayoutTopView == null) {
        break missingId;
      }
      O0_2 bannerLayoutTop = O0_2.d(bannerLayoutTopView);
      id = 2131362050;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }
      id = 2131362140;
      EditText edtLink = (EditText) ViewBindings.findChildViewById(view, id);
      if (edtLink == null) {
        break missingId;
      }
      id = 2131362232;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = 2131362235;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = 2131362236;
      FrameLayout pasteLink = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (pasteLink == null) {
        break missingId;
      }
      // Uses the same id as btnBack in the image viewer binding, so both layouts give their back
      // button one id.
      id = 2131362290;
      ImageView backbtn = (ImageView) ViewBindings.findChildViewById(view, id);
      if (backbtn == null) {
        break missingId;
      }
      id = 2131362308;
      ImageView headerImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (headerImg == null) {
        break missingId;
      }
      id = 2131362319;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconClose == null) {
        break missingId;
      }
      id = 2131362394;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = 2131362673;
      ConstraintLayout nativeContainerBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (nativeContainerBottom == null) {
        break missingId;
      }
      id = 2131362674;
      ConstraintLayout nativeContainerTop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (nativeContainerTop == null) {
        break missingId;
      }
      id = 2131362678;
      // Native includes follow the same pattern: check for null first, then bind the include with
      // NativeLayoutBinding.bind.
      View nativeLayoutBottomView = ViewBindings.findChildViewById(view, id);
      if (nativeLayoutBottomView == null) {
        break missingId;
      }
      NativeLayoutBinding nativeLayoutBottom = NativeLayoutBinding.bind(nativeLayoutBottomView);
      id = 2131362679;
      View nativeLayoutTopView = ViewBindings.findChildViewById(view, id);
      if (nativeLayoutTopView == null) {
        break missingId;
      }
      NativeLayoutBinding nativeLayoutTop = NativeLayoutBinding.bind(nativeLayoutTopView);
      id = 2131362750;
      // The cast to View changes nothing; the divider is kept as a plain View.
      View divider = (View) ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      id = 2131363067;
      TextView tvOpenSocialPlatform = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvOpenSocialPlatform == null) {
        break missingId;
      }
      id = 2131363112;
      TextView download = (TextView) ViewBindings.findChildViewById(view, id);
      if (download == null) {
        break missingId;
      }
      id = 2131363114;
      TextView tvPasteHint = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPasteHint == null) {
        break missingId;
      }
      // headerLayout is only checked for here, not passed on; the constructor finds it again under
      // the root, which this check has just shown contains it.
      id = 2131362403;
      if (ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new ActivityLinkPasteBinding((ConstraintLayout) view, adsContainerBottom, adsContainerTop, bannerContainerBottom, bannerContainerTop, bannerLayoutBottom, bannerLayoutTop, header, edtLink, fragmentContainer, frameLayout, pasteLink, backbtn, headerImg, iconClose, loadingLayout, nativeContainerBottom, nativeContainerTop, nativeLayoutBottom, nativeLayoutTop, divider, tvOpenSocialPlatform, download, tvPasteHint);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
