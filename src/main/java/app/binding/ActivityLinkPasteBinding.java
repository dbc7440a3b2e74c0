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

  public final NativeLayoutBinding nativeLayoutBottom;

  public final NativeLayoutBinding nativeLayoutTop;

  public final View divider;

  public final TextView tvOpenSocialPlatform;

  public final TextView download;

  public final TextView tvPasteHint;

  public final ConstraintLayout headerLayout;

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
    this.headerLayout = rootView.findViewById(2131362403);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityLinkPasteBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(2131558438, null, false);
    int id;
    missingId: {
      id = 2131361907;
      ConstraintLayout adsContainerBottom = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (adsContainerBottom == null) {
        break missingId;
      }
      id = 2131361908;
      ConstraintLayout adsContainerTop = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (adsContainerTop == null) {
        break missingId;
      }
      id = 2131361958;
      ConstraintLayout bannerContainerBottom = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (bannerContainerBottom == null) {
        break missingId;
      }
      id = 2131361959;
      ConstraintLayout bannerContainerTop = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (bannerContainerTop == null) {
        break missingId;
      }
      id = 2131361964;
      View bannerLayoutBottomView = com.bumptech.glide.c_2.t(id, view);
      if (bannerLayoutBottomView == null) {
        break missingId;
      }
      O0_2 bannerLayoutBottom = O0_2.d(bannerLayoutBottomView);
      id = 2131361965;
      View bannerLayoutTopView = com.bumptech.glide.c_2.t(id, view);
      if (bannerLayoutTopView == null) {
        break missingId;
      }
      O0_2 bannerLayoutTop = O0_2.d(bannerLayoutTopView);
      id = 2131362050;
      ConstraintLayout header = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (header == null) {
        break missingId;
      }
      id = 2131362140;
      EditText edtLink = (EditText) com.bumptech.glide.c_2.t(id, view);
      if (edtLink == null) {
        break missingId;
      }
      id = 2131362232;
      FrameLayout fragmentContainer = (FrameLayout) com.bumptech.glide.c_2.t(id, view);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = 2131362235;
      FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.c_2.t(id, view);
      if (frameLayout == null) {
        break missingId;
      }
      id = 2131362236;
      FrameLayout pasteLink = (FrameLayout) com.bumptech.glide.c_2.t(id, view);
      if (pasteLink == null) {
        break missingId;
      }
      id = 2131362290;
      ImageView backbtn = (ImageView) com.bumptech.glide.c_2.t(id, view);
      if (backbtn == null) {
        break missingId;
      }
      id = 2131362308;
      ImageView headerImg = (ImageView) com.bumptech.glide.c_2.t(id, view);
      if (headerImg == null) {
        break missingId;
      }
      id = 2131362319;
      ImageView iconClose = (ImageView) com.bumptech.glide.c_2.t(id, view);
      if (iconClose == null) {
        break missingId;
      }
      id = 2131362394;
      ConstraintLayout loadingLayout = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (loadingLayout == null) {
        break missingId;
      }
      id = 2131362673;
      ConstraintLayout nativeContainerBottom = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (nativeContainerBottom == null) {
        break missingId;
      }
      id = 2131362674;
      ConstraintLayout nativeContainerTop = (ConstraintLayout) com.bumptech.glide.c_2.t(id, view);
      if (nativeContainerTop == null) {
        break missingId;
      }
      id = 2131362678;
      View nativeLayoutBottomView = com.bumptech.glide.c_2.t(id, view);
      if (nativeLayoutBottomView == null) {
        break missingId;
      }
      NativeLayoutBinding nativeLayoutBottom = NativeLayoutBinding.bind(nativeLayoutBottomView);
      id = 2131362679;
      View nativeLayoutTopView = com.bumptech.glide.c_2.t(id, view);
      if (nativeLayoutTopView == null) {
        break missingId;
      }
      NativeLayoutBinding nativeLayoutTop = NativeLayoutBinding.bind(nativeLayoutTopView);
      id = 2131362750;
      View divider = (View) com.bumptech.glide.c_2.t(id, view);
      if (divider == null) {
        break missingId;
      }
      id = 2131363067;
      TextView tvOpenSocialPlatform = (TextView) com.bumptech.glide.c_2.t(id, view);
      if (tvOpenSocialPlatform == null) {
        break missingId;
      }
      id = 2131363112;
      TextView download = (TextView) com.bumptech.glide.c_2.t(id, view);
      if (download == null) {
        break missingId;
      }
      id = 2131363114;
      TextView tvPasteHint = (TextView) com.bumptech.glide.c_2.t(id, view);
      if (tvPasteHint == null) {
        break missingId;
      }
      id = 2131362403;
      if (com.bumptech.glide.c_2.t(id, view) == null) {
        break missingId;
      }
      return new ActivityLinkPasteBinding((ConstraintLayout) view, adsContainerBottom, adsContainerTop, bannerContainerBottom, bannerContainerTop, bannerLayoutBottom, bannerLayoutTop, header, edtLink, fragmentContainer, frameLayout, pasteLink, backbtn, headerImg, iconClose, loadingLayout, nativeContainerBottom, nativeContainerTop, nativeLayoutBottom, nativeLayoutTop, divider, tvOpenSocialPlatform, download, tvPasteHint);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
