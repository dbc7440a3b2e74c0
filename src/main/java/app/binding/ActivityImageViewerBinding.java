/*
 * Inflates the image viewer screen and returns its five child views with the root, or fails with
 * the resource name of the first child that is absent. inflate builds the binding from the layout;
 * the constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView;

/**
 * The image viewer screen: a back button, the zoomable image, and the delete, more and share
 * buttons.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final ZoomImageView imageView;

  public final TextView btnDelete;

  public final TextView btnMore;

  public final TextView btnShare;

  public ActivityImageViewerBinding(ConstraintLayout rootView, ImageView btnBack,
      ZoomImageView imageView, TextView btnDelete, TextView btnMore, TextView btnShare) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView = imageView;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityImageViewerBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false leaves the tree detached, so its root is
    // returned as is and the caller attaches it.
    View view = inflater.inflate(2131558434, null, false);
    int id;
    // Each lookup first stores its id, so a break leaves id holding the view that was missing;
    // lookups run in a fixed order and the first absent view ends the search.
    missingId: {
      id = 2131362290;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }
      id = 2131362323;
      ZoomImageView imageView = (ZoomImageView) ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }
      id = 2131363059;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = 2131363142;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnMore == null) {
        break missingId;
      }
      id = 2131363143;
      TextView btnShare = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnShare == null) {
        break missingId;
      }
      return new ActivityImageViewerBinding((ConstraintLayout) view, btnBack, imageView, btnDelete,
          btnMore, btnShare);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
