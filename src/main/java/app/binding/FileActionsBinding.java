/*
 * Holds the file actions sheet's views as its constructor receives them: a thumbnail, the file's
 * name, size and duration texts, rename, delete, move and share controls, and a bottom native and
 * banner ad slot; getRoot returns the constraint root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.O0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import common.NativeLayoutBinding;

/**
 * Views of the file actions bottom sheet (layout file_actions_dialog).
 */
public final class FileActionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsContainerBottom;

  public final ConstraintLayout bannerContainerBottom;

  /**
   * Held as O0_2, as DownloadSheetBinding does for its bottom banner.
   */
  public final O0_2 bannerLayoutBottom;

  /**
   * An ImageView, unlike the delete, move and share controls, which are TextViews.
   */
  public final ImageView renameButton;

  public final ShapeableImageView thumbnailView;

  public final ConstraintLayout nativeContainerBottom;

  public final NativeLayoutBinding nativeLayoutBottom;

  public final TextView deleteButton;

  public final TextView moveButton;

  public final TextView shareButton;

  public final TextView fileNameText;

  public final TextView fileSizeView;

  public final TextView durationView;

  /**
   * Fourteen arguments; the six trailing TextViews must come in parameter order, since swapping
   * any two compiles and binds the wrong text or button.
   */
  public FileActionsBinding(ConstraintLayout rootView, ConstraintLayout adsContainerBottom, ConstraintLayout bannerContainerBottom, O0_2 bannerLayoutBottom, ImageView renameButton, ShapeableImageView thumbnailView, ConstraintLayout nativeContainerBottom, NativeLayoutBinding nativeLayoutBottom, TextView deleteButton, TextView moveButton, TextView shareButton, TextView fileNameText, TextView fileSizeView, TextView durationView) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.bannerContainerBottom = bannerContainerBottom;
    this.bannerLayoutBottom = bannerLayoutBottom;
    this.renameButton = renameButton;
    this.thumbnailView = thumbnailView;
    this.nativeContainerBottom = nativeContainerBottom;
    this.nativeLayoutBottom = nativeLayoutBottom;
    this.deleteButton = deleteButton;
    this.moveButton = moveButton;
    this.shareButton = shareButton;
    this.fileNameText = fileNameText;
    this.fileSizeView = fileSizeView;
    this.durationView = durationView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
