/*
 * Pairs a root layout with a media3 PlayerView in public final fields; getRoot returns the layout,
 * and neither view is checked for null.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PlayerView player;

  public VideoBinding(ConstraintLayout rootView, PlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
