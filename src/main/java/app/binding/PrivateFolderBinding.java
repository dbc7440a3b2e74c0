package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the private folder host (layout activity_private_folder): the PIN entry and the folder list
 * are placed into fragmentContainer.
 */
public final class PrivateFolderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  public final FrameLayout container;

  public PrivateFolderBinding(FrameLayout rootView, FrameLayout fragmentContainer, FrameLayout container) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
