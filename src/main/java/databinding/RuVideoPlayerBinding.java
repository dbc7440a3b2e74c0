/*
 * View binding that inflates the player layout, requires its PlayerView child and exposes it along
 * with the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.allvideodownloaderxenstudio.R;

/** The video player screen: one media3 PlayerView filling a FrameLayout. */
public final class RuVideoPlayerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PlayerView player;

  public RuVideoPlayerBinding(FrameLayout rootView, PlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RuVideoPlayerBinding inflate(LayoutInflater inflater) {
    // Inflated detached, with no parent view.
    View view = inflater.inflate(R.layout.ru_video_player, null, false);
    // The cast throws if the player id names a view that is not a PlayerView.
    PlayerView player = (PlayerView) ViewBindings.findChildViewById(view, R.id.player);
    // A missing player throws NullPointerException with the id's resource name instead of building
    // a binding with a null player.
    if (player == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.player)));
    }
    // The root cast assumes the layout's top view is a FrameLayout.
    return new RuVideoPlayerBinding((FrameLayout) view, player);
  }
}
