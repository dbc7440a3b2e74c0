/*
 * Binds a card whose root is a CardView and holds one image child, which bind looks up by id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.allvideodownloaderxenstudio.R;

public final class ImageCardBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView image;

  public ImageCardBinding(CardView rootView, AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The lookup and null check run before the root cast. A missing image is therefore reported as a
   * NullPointerException naming R.id.image, and only after that can a root that is not a CardView
   * fail with ClassCastException.
   */
  public static ImageCardBinding bind(View view) {
    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.image)));
    }
    return new ImageCardBinding((CardView) view, image);
  }
}
